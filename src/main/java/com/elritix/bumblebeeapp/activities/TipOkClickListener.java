/*
 * Debounced click handler for the tip screen's OK control; taps that arrive while the base class
 * has clicks disabled are dropped before ok is called.
 */
package com.elritix.bumblebeeapp.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TipOkClickListener extends DebouncingOnClickListener {

    final TipActivity$$ViewBinder binder;
    final TipActivity activity;

    TipOkClickListener(TipActivity$$ViewBinder binder, TipActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.ok();
    }
}
