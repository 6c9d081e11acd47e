/*
 * Forwards a debounced tap to the GetCodeAcitivity's back method. It keeps the view binder that
 * created it alongside the activity, but doClick uses only the activity.
 */
package com.elritix.bumblebeeapp.activities.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GetCodeBackClickListener
        extends DebouncingOnClickListener {
    final GetCodeAcitivity activity;
    final GetCodeAcitivity$$ViewBinder binder;

    GetCodeBackClickListener(final GetCodeAcitivity$$ViewBinder viewBinder, final GetCodeAcitivity getCodeAcitivity) {
        binder = viewBinder;
        activity = getCodeAcitivity;
    }

    @Override
    public void doClick(final View view) {
        activity.back();
    }
}
