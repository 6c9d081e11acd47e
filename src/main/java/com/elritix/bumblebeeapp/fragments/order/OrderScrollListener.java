/*
 * Requests the next page of orders through loadMore when a scroll comes to rest with the last row
 * visible.
 */
package com.elritix.bumblebeeapp.fragments.order;

import android.support.v7.widget.RecyclerView;

class OrderScrollListener extends RecyclerView.OnScrollListener {
    final OrderFragment orderFragment;

    OrderScrollListener(OrderFragment orderFragment) {
        this.orderFragment = orderFragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // With 20 items the last row is index 19, and 19 + 1 == 20 triggers loadMore; loadMore
        // then asks for page 3.
        if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                orderFragment.adapter.getItemCount() == (orderFragment.lastVisiblePosition + 1)) {
            orderFragment.loadMore();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Recorded on every scroll step so the idle check above uses the final position.
        orderFragment.lastVisiblePosition = orderFragment.layoutManager.findLastVisibleItemPosition();
    }
}
