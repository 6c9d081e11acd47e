/*
 * Reloads page 0 of the orders when the user pulls to refresh; OrderSubscriber clears the spinner
 * once the request completes.
 */
package com.elritix.bumblebeeapp.fragments.order;

import android.support.v4.widget.SwipeRefreshLayout;

class OrderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final OrderFragment orderFragment;

    OrderRefreshListener(OrderFragment orderFragment) {
        this.orderFragment = orderFragment;
    }

    @Override
    public void onRefresh() {
        orderFragment.reload();
    }
}
