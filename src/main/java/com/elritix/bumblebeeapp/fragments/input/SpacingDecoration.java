/*
 * Adds 30 pixels of space below each cell in the plus panel's grid and none on the other three
 * sides.
 */
package com.elritix.bumblebeeapp.fragments.input;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class SpacingDecoration extends RecyclerView.ItemDecoration {
    public SpacingDecoration(PlusFragment owner) {
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spacing = 30;
        outRect.set(0, 0, 0, spacing);
    }
}
