/*
 * Gives every order row horizontalSpacing on its left and right and verticalSpacing above and
 * below, read from the fragment.
 */
package com.elritix.bumblebeeapp.fragments.order;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class OrderItemDecoration extends RecyclerView.ItemDecoration {
    final OrderFragment orderFragment;

    OrderItemDecoration(OrderFragment orderFragment) {
        this.orderFragment = orderFragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Read on every layout pass, so the values from initData (11 dp and 5 dp in pixels) must
        // be set first.
        outRect.set(orderFragment.horizontalSpacing, orderFragment.verticalSpacing,
                orderFragment.horizontalSpacing, orderFragment.verticalSpacing);
    }
}
