/*
 * Adds a one-pixel bottom offset under every item of the address list, leaving a thin strip
 * between rows.
 */
package com.elritix.bumblebeeapp.activities;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class AddressDividerDecoration extends RecyclerView.ItemDecoration {
    final SearchAddressActivity activity;

    AddressDividerDecoration(SearchAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom value is 1, so the last row also gets the gap.
        outRect.set(0, 0, 0, 1);
    }
}
