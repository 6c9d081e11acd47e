/*
 * When a grid item's shift animation ends, its animation is cleared and the view is laid out for
 * real at the place it slid to.
 */
package com.elritix.bumblebeeapp.widegts;

import android.view.View;
import android.view.animation.Animation;

/**
 * When a shift animation ends, the view is laid out at the place it slid to.
 */
class SwapAnimationListener implements Animation.AnimationListener {

    final DragSortGridView gridView;
    final View view;
    final int left;
    final int top;

    SwapAnimationListener(DragSortGridView gridView, View view, int left, int top) {
        this.gridView = gridView;
        this.view = view;
        this.left = left;
        this.top = top;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.clearAnimation();
        // Width and height come from the current bounds, so only the position changes; e.g. a
        // 100×120 item sent to (200, 0) gets bounds 200, 0, 300, 120.
        view.layout(left, top, left + view.getWidth(), top + view.getHeight());
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
