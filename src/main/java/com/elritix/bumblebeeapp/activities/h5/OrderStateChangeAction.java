/*
 * Callback for OrderStateChangeEvent on an OrderDetailActivity; call receives the event and does
 * nothing with it.
 */
package com.elritix.bumblebeeapp.activities.h5;

import com.elritix.bumblebeeapp.beans.events.OrderStateChangeEvent;

import rx.functions.Action1;

class OrderStateChangeAction implements Action1<OrderStateChangeEvent> {

    final OrderDetailActivity activity;

    OrderStateChangeAction(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(OrderStateChangeEvent event) {
    }

}
