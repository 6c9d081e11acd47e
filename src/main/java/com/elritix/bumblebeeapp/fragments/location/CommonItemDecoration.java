/*
 * Adds a gap of fragment.dividerHeight pixels under every row of the saved-address list.
 */
package com.elritix.bumblebeeapp.fragments.location;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class CommonItemDecoration extends RecyclerView.ItemDecoration {

    final CommonLocationFragment fragment;

    CommonItemDecoration(CommonLocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom offset is set, so nothing is added above the first row; the height is
        // set in initData.
        outRect.set(0, 0, 0, fragment.dividerHeight);

    }
}
