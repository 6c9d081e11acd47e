/*
 * Butter Knife binding that sends a debounced tap on the payment screen's close control to
 * PayActivity.close.
 */
package com.elritix.bumblebeeapp.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayCloseClickListener extends DebouncingOnClickListener {
    final PayActivity activity;
    final PayActivity$$ViewBinder binder;

    PayCloseClickListener(PayActivity$$ViewBinder binder, PayActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.close();
    }
}
