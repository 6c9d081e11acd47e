/*
 * Leaves a fixed one-pixel gap under every row of the nearby-place list.
 */
package com.elritix.bumblebeeapp.fragments.location;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class CurrentItemDecoration extends RecyclerView.ItemDecoration {

    final CurrentLocationFragment fragment;
    CurrentItemDecoration(CurrentLocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The value is raw pixels, unlike CommonItemDecoration, which uses a density-converted
        // height.
        outRect.set(0, 0, 0, 1);

    }
}
