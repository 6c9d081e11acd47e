/*
 * Gives every red packet row 20 pixels of spacing on the left, right and bottom and none on top,
 * so stacked rows are separated by one 20-pixel gap.
 */
package com.elritix.bumblebeeapp.activities.redpacket;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class NewRedPacketItemDecoration extends RecyclerView.ItemDecoration {
    final NewRedPacketActivity activity;

    NewRedPacketItemDecoration(NewRedPacketActivity context) {
        activity = context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(20, 0, 20, 20);
    }
}
