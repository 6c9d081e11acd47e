/*
 * Receives a page of orders and merges it into OrderFragment's data. Each response is added to
 * loadedItems, items is rebuilt from that set, sorted by descending id, and the adapter is told to
 * redraw every row.
 */
package com.elritix.bumblebeeapp.fragments.order;

import com.elritix.bumblebeeapp.http.ApiException;
import com.elritix.bumblebeeapp.http.ResultSubscriber;
import com.elritix.bumblebeeapp.http.results.OrderPageResult;
import com.elritix.bumblebeeapp.util.LogUtils;

import java.util.Collections;

class OrderSubscriber extends ResultSubscriber<OrderPageResult> {
    final OrderFragment orderFragment;

    OrderSubscriber(OrderFragment orderFragment) {
        this.orderFragment = orderFragment;
    }

    @Override
    public void onSuccess(OrderPageResult result) {
        handleResult(result);
    }

    public void handleResult(OrderPageResult result) {
        // A null result or a null item list is ignored, and the current rows stay as they are.
        if(result != null && result.items != null) {
            orderFragment.loadedItems.addAll(result.items);
            // Halts any fling before the list behind the adapter is cleared and refilled.
            orderFragment.recyclerView.stopScroll();
            orderFragment.items.clear();
            orderFragment.items.addAll(orderFragment.loadedItems);
            // The set has no order, so this sort alone fixes the row order.
            Collections.sort(orderFragment.items, new OrderIdComparator(this));
            orderFragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(ApiException e) {
        // Only logs the message: the rows stay as they were, and the spinner is not reset here.
        LogUtils.logInfo(e.getMessage());
    }

    @Override
    public void onCompleted() {
        // Checked because unbind sets this field to null; a completion arriving after that would
        // otherwise throw.
        if (orderFragment.swipeRefreshLayout != null) {
            orderFragment.swipeRefreshLayout.setRefreshing(false);
        }
    }
}
