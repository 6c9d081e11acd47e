/*
 * Butter Knife binding that sends a debounced tap on the payment screen's back control to
 * PayActivity.onClickBack.
 */
package com.elritix.bumblebeeapp.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayBackClickListener extends DebouncingOnClickListener {
    final PayActivity activity;
    final PayActivity$$ViewBinder binder;

    PayBackClickListener(PayActivity$$ViewBinder binder, PayActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickBack();
    }
}
