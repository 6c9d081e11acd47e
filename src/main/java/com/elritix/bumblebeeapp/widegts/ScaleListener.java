/*
 * Pinch handling for ZoomableImageView: when a pinch begins the view's touch state becomes ZOOM,
 * and each scale step zooms the view by that step's factor about the fingers' focus point.
 */
package com.elritix.bumblebeeapp.widegts;

import android.view.ScaleGestureDetector;

/**
 * A pinch zooms the image about the fingers' focus.
 */
class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    final ZoomableImageView view;

    ScaleListener(ZoomableImageView view) {
        this.view = view;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        view.touchState = TouchState.ZOOM;
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        view.zoomAt(detector.getFocusX(), detector.getFocusY(), detector.getScaleFactor());
        return true;
    }
}
