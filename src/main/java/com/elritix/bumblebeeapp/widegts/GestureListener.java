package com.elritix.bumblebeeapp.widegts;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A double tap zooms in to the largest scale, or back to the fitted image; a single tap tells the
 * close listener.
 */
class GestureListener extends GestureDetector.SimpleOnGestureListener {
    final ZoomableImageView view;

    GestureListener(ZoomableImageView view) {
        this.view = view;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (view.isZoomed()) {
            view.fitToView();
            view.currentScale = 1f;
            view.touchState = TouchState.INIT;
        } else {
            view.zoomAt(e.getX(), e.getY(), view.maxScale);
        }
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (view.clickListener != null) {
            view.clickListener.onClose();
        }
        return true;
    }
}
