/*
 * Forwards a debounced tap to PassWordAcitivity.submit. WXSetPwActivity overrides submit, so the
 * same listener sends its phone-bind request.
 */
package com.elritix.bumblebeeapp.activities.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitClickListener
        extends DebouncingOnClickListener {
    final PassWordAcitivity activity;
    final PassWordAcitivity$$ViewBinder binder;

    SubmitClickListener(final PassWordAcitivity$$ViewBinder viewBinder, final PassWordAcitivity passWordAcitivity) {
        binder = viewBinder;
        activity = passWordAcitivity;
    }

    @Override
    public void doClick(final View view) {
        activity.submit();
    }
}
