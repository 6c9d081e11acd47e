/*
 * Web page for an order. It keeps the order ids, amount and type from its Intent so the page's
 * payment call can forward them to the pay screen. It also listens for OrderStateChangeEvent while
 * it lives and cancels that subscription in onDestroy.
 */
package com.elritix.bumblebeeapp.activities.h5;

import com.elritix.bumblebeeapp.beans.events.OrderStateChangeEvent;
import com.elritix.bumblebeeapp.eventbus.EventBus;
import com.elritix.bumblebeeapp.js.JsBaseCallJava;

import rx.Subscription;

public class OrderDetailActivity extends H5BaseActivity {
    String orderIds;
    double money;
    int type;
    private Subscription stateSubscription;

    @Override
    protected void initData() {
        super.initData();
        orderIds = getIntent().getStringExtra("orderIds");
        // Missing extras leave money at 0, type at -1 and orderIds null.
        money = getIntent().getDoubleExtra("money", 0);
        type = getIntent().getIntExtra("type", -1);
        // Each event is handled by OrderStateChangeAction bound to this activity.
        stateSubscription = EventBus.observeEvent(OrderStateChangeEvent.class)
                .subscribe(new OrderStateChangeAction(this));
    }

    @Override
    public JsBaseCallJava createJsBridge() {
        return new OrderDetailJsImp(this);
    }

    @Override
    protected void onDestroy() {
        if (stateSubscription != null && !stateSubscription.isUnsubscribed())
            stateSubscription.unsubscribe();
        super.onDestroy();
    }
}
