/*
 * Butter Knife binding on the payment screen. A debounced tap calls PayActivity.pay with the view
 * that was tapped.
 */
package com.elritix.bumblebeeapp.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayClickListener extends DebouncingOnClickListener {
    final PayActivity activity;
    final PayActivity$$ViewBinder binder;

    PayClickListener(PayActivity$$ViewBinder binder, PayActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.pay(view);
    }
}
