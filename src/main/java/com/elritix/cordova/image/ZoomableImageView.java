/*
 * Draws its drawable through a Matrix, centring it to fit the view on each measure, then lets the
 * user pan with one finger, pinch to zoom and double-tap to switch between the fitted size and
 * maxScale. contentWidth and contentHeight hold the fitted image size at scale 1, and currentScale
 * is the zoom relative to that fit. Touch events go first to the scale and double-tap detectors,
 * then update touchMode. Every drag or zoom ends in clampTranslation, which shifts the matrix so
 * the scaled content stays within its allowed range.
 */
package com.elritix.cordova.image;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class ZoomableImageView extends ImageView {
    
    private enum TouchMode {
        INIT, DRAG, ZOOM
    }
    
    private Matrix matrix;
    private TouchMode touchMode;
    
    /**
     * Zoom limits are relative to the fitted size, so 3 means three times the fitted image.
     */
    private float maxScale = 3f;
    private float minScale = 1f;
    /**
     * Size of the fitted image at currentScale 1; drag and clamp multiply it by currentScale to
     * get the on-screen size.
     */
    private float contentWidth;
    private float contentHeight;
    
    private int viewWidth;
    private int viewHeight;
    
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    
    /**
     * Reused buffer for Matrix.getValues, so clamping does not allocate on every touch event.
     */
    private float[] matrixValues = new float[9];
    
    private PointF lastTouch = new PointF();
    private float currentScale = 1f; //current scale uniform in both dimensions 
    
    public ZoomableImageView(Context context) {
        super(context);
        setUp(context);
    }
    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp(context);
    }
    public ZoomableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setUp(context);
        
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        if(isDrawableValid()) {
            fitImageToView();
        }
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        
        PointF current = new PointF(event.getX(), event.getY());
        
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouch.set(current);
                touchMode = TouchMode.DRAG;
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves while touchMode is ZOOM, which onScaleBegin sets, are ignored here, so a
                // pinch does not also pan.
                if(touchMode == TouchMode.DRAG) {
                    dragImage(current);
                    lastTouch.set(current);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                touchMode = TouchMode.INIT;
                break;
        }
        
        setImageMatrix(matrix);
        invalidate();
        
        // Returning true keeps this view receiving the rest of the gesture after ACTION_DOWN.
        return true;
    }
    
    private void setUp(Context context) {
        super.setClickable(false);
        matrix = new Matrix();
        touchMode = TouchMode.INIT;
        
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        gestureDetector = new GestureDetector(context, new DoubleTapListener());
        
        setScaleType(ScaleType.MATRIX); //image is drawn through the image matrix
    }
    
    /**
     * Example: view 1080x1920, drawable 2000x1000 gives scale min(0.54, 1.92) = 0.54, so the image
     * is 1080x540, marginX 0 and marginY (1920-540)/2 = 690; contentWidth becomes 1080 and
     * contentHeight 540.
     */
    private void fitImageToView() {
        float scale = getScaleForDrawable();
        
        matrix.setScale(scale, scale);
        
        float marginY = (viewHeight - (getDrawable().getIntrinsicHeight() * scale))/2f;
        float marginX = (viewWidth - (getDrawable().getIntrinsicWidth() * scale))/2f;

        matrix.postTranslate(marginX, marginY);
        
        contentWidth = viewWidth - 2*marginX;
        contentHeight = viewHeight - 2*marginY;

        setImageMatrix(matrix);
    }
    
    public float getMaxScale() {
        return maxScale;
    }
    
    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }
 
    public float getMinScale() {
        return minScale;
    }
    
    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }
    
    private void dragImage(PointF current) {
        
        // On each axis the finger movement applies only when the zoomed content is wider or taller
        // than the view; otherwise that axis does not move.
        float deltaX = getDragDelta(current.x - lastTouch.x, viewWidth, contentWidth * currentScale);
        float deltaY = getDragDelta(current.y - lastTouch.y, viewHeight, contentHeight * currentScale);
        
        matrix.postTranslate(deltaX, deltaY);
        clampTranslation();
    }
    
    private void zoomAt(float focusX, float focusY, float scaleFactor) {
        float lastScale = currentScale;
        float newScale = lastScale * scaleFactor;
        
        // The factor is recomputed so the matrix reaches exactly the limit. Example: currentScale
        // 2, factor 2, maxScale 3 gives newScale 4, so currentScale becomes 3 and the factor 1.5.
        if(newScale > maxScale) {
            currentScale = maxScale;
            scaleFactor = maxScale / lastScale;
        } else if (newScale < minScale) {
            currentScale = minScale;
            scaleFactor = minScale / lastScale;
        } else {
            currentScale = newScale;
        }
        
        // isFitting uses the updated currentScale; when either axis still fits in the view,
        // scaling about the view centre keeps that axis centred instead of drifting toward the
        // pinch point.
        if(isFitting()) {
            matrix.postScale(scaleFactor, scaleFactor, viewWidth/2f, viewHeight/2f);
        } else {
            matrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
        }
        
        clampTranslation();
    }
    
    private void clampTranslation() {
        matrix.getValues(matrixValues); 

        float finalXTransformation = matrixValues[Matrix.MTRANS_X];
        float finalYTransformation = matrixValues[Matrix.MTRANS_Y];

        float deltaX = getBoundsCorrection(finalXTransformation, viewWidth, contentWidth * currentScale);
        float deltaY = getBoundsCorrection(finalYTransformation, viewHeight, contentHeight * currentScale);

        matrix.postTranslate(deltaX, deltaY);
    }
    
    /**
     * Returns the shift that brings the translation into its allowed range. Content smaller than
     * the view may sit anywhere in [0, view-content]; larger content must lie in [view-content, 0]
     * so no gap shows at either edge. Example: view 1080, content 2160, translation 100 gives
     * range [-1080, 0] and correction -100.
     */
    private float getBoundsCorrection(float delta, float viewSize, float contentSize) {
        float minTrans = 0f;
        float maxTrans = 0f;
        if(contentSize <= viewSize) {
            maxTrans = viewSize - contentSize;
        } else {
            minTrans = viewSize - contentSize;
        }
        return (delta < minTrans ? minTrans - delta : (delta > maxTrans ? maxTrans - delta : 0f));
    }
    
    private float getDragDelta(float delta, float viewSize, float contentSize) {
        return contentSize <= viewSize ? 0 : delta;
    }
    
    private float getScaleForDrawable() {
        // Taking the smaller ratio fits the whole image inside the view with its aspect ratio
        // kept.
        float scaleX = (float)viewWidth / getDrawable().getIntrinsicWidth();
        float scaleY = (float)viewHeight / getDrawable().getIntrinsicHeight();
        
        return Math.min(scaleX, scaleY);
    }
    
    private boolean isDrawableValid() {
        // A zero intrinsic size would make getScaleForDrawable divide by zero, so fitting is
        // skipped for such drawables.
        return !(getDrawable() == null || getDrawable().getIntrinsicWidth() == 0 || getDrawable().getIntrinsicHeight() == 0);
    }
    
    private boolean isFitting() {
        return contentWidth * currentScale <= viewWidth || contentHeight * currentScale <= viewHeight;
    }
    
    private boolean isZoomed() {
        return currentScale != 1f;
    }
    
    private class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
        
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            
            // Any scale other than exactly 1 counts as zoomed; the reset refits the matrix and
            // sets currentScale back to 1 so it matches the fitted matrix.
            if(isZoomed()) {
                fitImageToView();
                currentScale = 1f;
                touchMode = TouchMode.INIT;
            } else {
                // Passing maxScale as the factor from scale 1 zooms straight to maxScale around
                // the tapped point.
                zoomAt(e.getX(), e.getY(), maxScale);
            }

            return true;
        }
        
    }
    
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            touchMode = TouchMode.ZOOM;
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // getScaleFactor is the change since the previous scale event, so zoomAt multiplies it
            // into currentScale step by step.
            zoomAt(detector.getFocusX(), detector.getFocusY(), detector.getScaleFactor());
            return true;
        }
    }
}
