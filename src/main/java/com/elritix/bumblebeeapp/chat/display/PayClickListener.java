/*
 * Forwards a click to OrderDisplay.pay through ButterKnife's debouncing base, which drops clicks
 * that arrive too quickly.
 */
package com.elritix.bumblebeeapp.chat.display;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayClickListener extends DebouncingOnClickListener {

    PayClickListener(OrderDisplay$$ViewBinder binder, OrderDisplay display) {
        this.binder = binder;
        this.display = display;
    }

    @Override
    public void doClick(View view) {
        display.pay();
    }

    final OrderDisplay display;
    final OrderDisplay$$ViewBinder binder;
}
