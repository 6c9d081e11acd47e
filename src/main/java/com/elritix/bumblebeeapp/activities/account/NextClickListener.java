/*
 * Forwards a debounced tap to GetCodeAcitivity.next. It stores the creating view binder next to
 * the activity but calls only the activity.
 */
package com.elritix.bumblebeeapp.activities.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NextClickListener
        extends DebouncingOnClickListener {
    final GetCodeAcitivity activity;
    final GetCodeAcitivity$$ViewBinder binder;

    NextClickListener(final GetCodeAcitivity$$ViewBinder viewBinder, final GetCodeAcitivity getCodeAcitivity) {
        binder = viewBinder;
        activity = getCodeAcitivity;
    }

    @Override
    public void doClick(final View view) {
        activity.next();
    }
}
