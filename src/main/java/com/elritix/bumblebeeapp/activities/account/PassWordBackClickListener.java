/*
 * Forwards a debounced tap to PassWordAcitivity.back. The view binder is kept as a field, while
 * doClick talks only to the activity.
 */
package com.elritix.bumblebeeapp.activities.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PassWordBackClickListener
        extends DebouncingOnClickListener {
    final PassWordAcitivity activity;
    final PassWordAcitivity$$ViewBinder binder;

    PassWordBackClickListener(final PassWordAcitivity$$ViewBinder viewBinder, final PassWordAcitivity passWordAcitivity) {
        binder = viewBinder;
        activity = passWordAcitivity;
    }

    @Override
    public void doClick(final View view) {
        activity.back();
    }
}
