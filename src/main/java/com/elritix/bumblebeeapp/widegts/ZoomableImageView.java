/*
 * Shows a drawable that can be pinch-zoomed and dragged inside its bounds. On each measure,
 * fitToView scales the drawable to fit the view, centres it and resets currentScale to 1, so every
 * later scale is relative to that fitted size. zoomAt and dragBy change the shared imageMatrix,
 * and both then call fixTranslation to pull the image back into bounds. onTouchEvent sends each
 * event to the scale and gesture detectors, which are built with this view, and handles
 * single-finger drags itself. It then pushes the matrix to the view.
 */
package com.elritix.bumblebeeapp.widegts;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class ZoomableImageView extends ImageView {
    /**
     * Limits for currentScale, measured against the fitted size and not the drawable's intrinsic
     * size. zoomAt clamps to them.
     */
    float maxScale = 3f;
    private float minScale = 1f;

    private int viewWidth, viewHeight;
    /**
     * Scratch buffer that fixTranslation reuses so it does not allocate on every move event.
     */
    private float[] matrixValues = new float[9];
    /**
     * On-screen size of the drawable at currentScale 1, set by fitToView. Multiplying by
     * currentScale gives the current displayed size.
     */
    private float imageWidth, imageHeight;
    private PointF lastPoint = new PointF();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    private Matrix imageMatrix;
    float currentScale = 1f;
    TouchState touchState;
    private float lastTouchX;
    private float lastTouchY;
    OnCloseListener clickListener;

    public ZoomableImageView(Context context) {
        super(context);
        setUp(context);
    }

    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp(context);
    }

    public ZoomableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUp(context);
    }

    /**
     * Requires a drawable with non-zero size and the view size taken from onMeasure. Example: a
     * 1080x1920 view and a 540x540 drawable give scale min(2, 3.56) = 2, so the image is shown at
     * 1080x1080.
     */
    final void fitToView() {
        final float scale = getScaleForDrawable();

        // This matrix scales the drawable down to fit the view.
        imageMatrix.setScale(scale, scale);
        // Any zoom is discarded here, because the matrix was just replaced by setScale.
        currentScale = 1f;

        // Determine the portion of extra space around the image for centering.
        final float yPadding = (viewHeight - getDrawable().getIntrinsicHeight() * scale) / 2;
        final float xPadding = (viewWidth - (getDrawable().getIntrinsicWidth() * scale)) / 2;
        imageMatrix.postTranslate(xPadding, yPadding); // Postconcatenation translates the view to center it.

        // Continuing the example, xPadding is 0 and yPadding is (1920 - 1080) / 2 = 420, so
        // imageWidth = 1080 and imageHeight = 1920 - 840 = 1080.
        imageWidth = this.viewWidth - 2 * xPadding;
        imageHeight = this.viewHeight - 2 * yPadding;

        setImageMatrix(imageMatrix);
    }

    /**
     * scaleFactor is relative to the current scale. It is rewritten when clamping so that the
     * matrix only gets the factor that is still allowed.
     */
    final void zoomAt(float xFocus, float yFocus, float scaleFactor) {

        final float originalScale = currentScale; // Save for later calculation.
        final float targetScale = currentScale * scaleFactor;

        // Clamp the scale to remain within the allowable scaling range.
        if (targetScale > this.maxScale) {
            // Example: currentScale 2, maxScale 3 and a factor of 2 give a target of 4. The scale
            // is clamped to 3 and the factor becomes 3 / 2 = 1.5.
            this.currentScale = this.maxScale;
            scaleFactor = maxScale / originalScale;
        } else if (targetScale < this.minScale) {
            this.currentScale = minScale;
            scaleFactor = minScale / originalScale;
        } else {
            this.currentScale = targetScale;
        }

        // If either side still fits inside the view, the zoom pivots on the view centre instead of
        // the finger focus, which keeps a small image centred.
        if (isSmallerThanView()) {
            imageMatrix.postScale(scaleFactor, scaleFactor, (float) viewWidth / 2, (float) viewHeight / 2);
        } else {
            imageMatrix.postScale(scaleFactor, scaleFactor, xFocus, yFocus);
        }
        // Scaling about a pivot can push an edge past its limit, so the translation is corrected
        // afterwards.
        fixTranslation();
    }

    /**
     * Moves the image by the finger delta since lastPoint. Along an axis where the scaled image
     * fits in the view, the delta is set to 0 so the image does not move on that axis.
     */
    private void dragBy(PointF thisPoint) {
        float dx = clampToBounds(thisPoint.x - lastPoint.x, this.viewWidth, this.imageWidth * this.currentScale);
        float dy = clampToBounds(thisPoint.y - lastPoint.y, this.viewHeight, this.imageHeight * this.currentScale);

        imageMatrix.postTranslate(dx, dy);
        fixTranslation();
    }

    /**
     * Returns the shift that brings translation d back into [min, max], or 0 if it is already
     * inside. Example for a 1080 axis: a 2160 image gives [-1080, 0], so d = 100 returns -100. A
     * 540 image gives [0, 540], so d = -20 returns 20.
     */
    private float clampAxis(float d, float axis, float imageLength) {
        float min;
        float max;

        if (imageLength <= axis) {
            min = 0f;
            max = axis - imageLength;
        } else {
            min = axis - imageLength;
            max = 0f;
        }

        // Clamp the drag to either max or min if out of bounds.
        if (d < min) {
            d = min - d;
        } else if (d > max) {
            d = max - d;
        } else {
            d = 0;
        }
        return d;
    }

    /**
     * Reads the current translation after the latest scale or drag. Larger images must cover the
     * view, and smaller ones must stay fully inside it.
     */
    private void fixTranslation() {
        imageMatrix.getValues(matrixValues);
        // Pull the values out of the matrix.
        float transX = matrixValues[Matrix.MTRANS_X];
        float transY = matrixValues[Matrix.MTRANS_Y];
        // The offset derived from the x translation goes into the first postTranslate argument, so
        // each correction is applied on its own axis.
        float transY_offset = clampAxis(transX, this.viewWidth, this.imageWidth * this.currentScale);
        float transX_offset = clampAxis(transY, this.viewHeight, this.imageHeight * this.currentScale);
        imageMatrix.postTranslate(transY_offset, transX_offset);
    }

    /**
     * Only blocks the drag when the image fits along the axis. It does not limit how far a drag
     * goes, because fixTranslation handles that afterwards.
     */
    private float clampToBounds(float d, float axis, float imageLength) {
        if (imageLength <= axis) {
            d = 0f;
        }
        return d;
    }

    /**
     * Guards fitToView from a null drawable and from dividing by a zero intrinsic size in
     * getScaleForDrawable.
     */
    private boolean hasDrawable() {
        return ((getDrawable() != null) && (getDrawable().getIntrinsicWidth() != 0) && (getDrawable().getIntrinsicHeight() != 0));
    }

    /**
     * True when either the width or the height fits, not only when both do.
     */
    private boolean isSmallerThanView() {
        return (this.imageWidth * this.currentScale <= this.viewWidth) || (this.imageHeight * this.currentScale <= this.viewHeight);
    }

    /**
     * Exact float comparison. Only a scale clamped or reset to exactly 1 counts as not zoomed.
     */
    final boolean isZoomed() {
        return !(this.currentScale == 1);
    }

    /**
     * Takes the smaller of the two ratios so the whole drawable fits, leaving padding on one axis.
     */
    private float getScaleForDrawable() {
        float wRatio = (float) this.viewWidth / (float) getDrawable().getIntrinsicWidth();
        float hRatio = (float) this.viewHeight / (float) getDrawable().getIntrinsicHeight();
        return Math.min(wRatio, hRatio);
    }

    /**
     * Called by every constructor before any touch or measure, because the matrix, state and
     * detectors are used there without null checks.
     */
    private void setUp(Context context) {
        super.setClickable(false);
        imageMatrix = new Matrix();
        touchState = TouchState.INIT;
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
        gestureDetector = new GestureDetector(context, new GestureListener(this));
        // Without MATRIX scale type, the view would ignore the matrix passed to setImageMatrix.
        this.setScaleType(ScaleType.MATRIX);
    }

    public float getMaxScale() {
        return this.maxScale;
    }

    public float getMinScale() {
        return this.minScale;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses the spec sizes, not the measured dimensions, as the view size for fitting and
        // clamping.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Runs on every measure pass, so any zoom or pan is reset when the view is measured again.
        if (hasDrawable()) {
            fitToView();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detectors see every event first. The switch below only handles single-finger
        // dragging.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        PointF thisPoint = new PointF(event.getX(), event.getY());

        switch (event.getAction()) {


            case MotionEvent.ACTION_DOWN:
                // Setting the baseline here stops the first move from jumping by the distance from
                // an old touch.
                lastPoint.set(thisPoint);
                touchState = TouchState.DRAG;
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:

                break;
            case MotionEvent.ACTION_MOVE:

                // Only drags while in DRAG. Pointer-up and up reset the state to INIT, which stops
                // the drag until the next down.
                if (this.touchState == TouchState.DRAG) {
                    dragBy(thisPoint);
                    // Updated after each drag so each move applies only its own step.
                    lastPoint.set(thisPoint);
                }

                break;
            case MotionEvent.ACTION_POINTER_UP:
                touchState = TouchState.INIT;
                break;
            case MotionEvent.ACTION_UP:
                touchState = TouchState.INIT;
                break;
        }
        // Re-applies the matrix and redraws after every event, whichever case ran.
        setImageMatrix(imageMatrix);
        invalidate();
        // Consumes every event so the view keeps receiving the rest of the gesture.
        return true;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public void setOnclickListener(OnCloseListener listener) {

        this.clickListener = listener;

    }


}
