package com.elritix.bumblebeeapp.widegts;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Drags the layout along with a vertical scroll gesture, at half the finger's distance; the layout
 * bounces back on release.
 */
class BouncyLinearGestureListener extends GestureDetector.SimpleOnGestureListener {
    final BouncyLinearLayout layout;

    BouncyLinearGestureListener(BouncyLinearLayout layout) {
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
