/*
 * Debounced click handler for the order list's back control: each click that gets past the
 * debounce calls the activity's back().
 */
package com.elritix.bumblebeeapp.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderListBackListener extends DebouncingOnClickListener {
    final OrderListActivity activity;
    final OrderListActivity$$ViewBinder binder;

    OrderListBackListener(OrderListActivity$$ViewBinder binder, OrderListActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.back();
    }
}
