/*
 * Forwards a debounced tap to GetCodeAcitivity.requestCode. The view binder is stored beside the
 * activity, and only the activity is used.
 */
package com.elritix.bumblebeeapp.activities.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RequestCodeClickListener
        extends DebouncingOnClickListener {
    final GetCodeAcitivity activity;
    final GetCodeAcitivity$$ViewBinder binder;

    RequestCodeClickListener(final GetCodeAcitivity$$ViewBinder viewBinder, final GetCodeAcitivity getCodeAcitivity) {
        binder = viewBinder;
        activity = getCodeAcitivity;
    }

    @Override
    public void doClick(final View view) {
        activity.requestCode();
    }
}
