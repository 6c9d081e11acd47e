package com.elritix.bumblebeeapp.widegts;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Drags the layout along with a vertical scroll gesture, at half the finger's distance; the layout
 * bounces back on release.
 */
class BouncyCoordinatorGestureListener extends GestureDetector.SimpleOnGestureListener {
    final BouncyCoordinatorLayout layout;

    BouncyCoordinatorGestureListener(BouncyCoordinatorLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        layout.startSmoothScroll(0, (int) (distanceY / 2));
        return true;
    }
}
