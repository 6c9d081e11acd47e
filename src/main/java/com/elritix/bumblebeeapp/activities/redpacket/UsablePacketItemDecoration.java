/*
 * Gives every usable packet row 20 pixels of spacing on the left, right and bottom and none on
 * top, so stacked rows are separated by one 20-pixel gap.
 */
package com.elritix.bumblebeeapp.activities.redpacket;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class UsablePacketItemDecoration extends RecyclerView.ItemDecoration {
    final UsablePacketActivity activity;

    UsablePacketItemDecoration(UsablePacketActivity context) {
        activity = context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(20, 0, 20, 20);
    }
}
