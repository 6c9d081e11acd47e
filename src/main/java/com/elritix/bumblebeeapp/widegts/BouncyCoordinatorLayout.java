/*
 * CoordinatorLayout that offsets its content with a Scroller and eases it back to the origin when
 * a touch ends. Touches other than up and cancel go only to a GestureDetector whose listener
 * receives this layout. Up and cancel start a smooth scroll to 0,0 and then use
 * CoordinatorLayout's normal handling. computeScroll steps the Scroller on each frame and applies
 * its position with scrollTo.
 */
package com.elritix.bumblebeeapp.widegts;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Scroller;

import com.elritix.bumblebeeapp.util.LogUtils;

public class BouncyCoordinatorLayout extends CoordinatorLayout {
    private Scroller scroller;
    private GestureDetector gestureDetector;

    public BouncyCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller();


    }

    public BouncyCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initScroller();

    }

    private void initScroller() {
        scroller = new Scroller(getContext());
        gestureDetector = new GestureDetector(getContext(), new BouncyCoordinatorGestureListener(this));
    }


    /**
     * Distance is measured from the Scroller's final position, not the current scroll, so a bounce
     * started mid-animation still ends at the target. For example, a final position of 0,-120
     * bounced to 0,0 scrolls by 0,120.
     */
    protected void bounceBack(int endX, int endY) {
        startSmoothScroll(endX - scroller.getFinalX(), endY - scroller.getFinalY());
    }

    protected void startSmoothScroll(int distanceX, int distanceY) {
        // Starts from the previous final position. invalidate triggers a draw, which calls
        // computeScroll to drive the animation.
        scroller.startScroll(scroller.getFinalX(), scroller.getFinalY(), distanceX, distanceY);
        this.invalidate();
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset returns false once the animation finishes, which ends the
        // postInvalidate loop.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }

        super.computeScroll();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogUtils.logInfo("onTouchEvent");
        boolean ret;
        switch (event.getAction()) {
            // UP and CANCEL always bounce back to 0,0. All other actions go only to the gesture
            // detector, not to CoordinatorLayout's own handling.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                bounceBack(0, 0);
                ret = super.onTouchEvent(event);
                break;
            default:
                // If the detector returns false for ACTION_DOWN, later events of that gesture are
                // not delivered to this view.
                ret = gestureDetector.onTouchEvent(event);
                break;
        }
        return ret;
    }
}
