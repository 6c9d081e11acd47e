/*
 * Gives every event row the same margins: horizontalSpacing (11 dp) on the left and right, and
 * verticalSpacing (5 dp) above and below.
 */
package com.elritix.bumblebeeapp.fragments.order;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class EventItemDecoration extends RecyclerView.ItemDecoration {
    final EventFragment eventFragment;

    EventItemDecoration(EventFragment eventFragment) {
        this.eventFragment = eventFragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The values are read from the fragment on each call, so initData must have set them
        // first.
        outRect.set(eventFragment.horizontalSpacing, eventFragment.verticalSpacing,
                eventFragment.horizontalSpacing, eventFragment.verticalSpacing);
    }
}
