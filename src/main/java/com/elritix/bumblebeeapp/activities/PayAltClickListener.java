/*
 * Butter Knife binding for the payment screen. It passes a debounced tap to PayActivity.pay
 * together with the tapped view.
 */
package com.elritix.bumblebeeapp.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayAltClickListener extends DebouncingOnClickListener {
    final PayActivity activity;
    final PayActivity$$ViewBinder binder;

    PayAltClickListener(PayActivity$$ViewBinder binder, PayActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.pay(view);
    }
}
