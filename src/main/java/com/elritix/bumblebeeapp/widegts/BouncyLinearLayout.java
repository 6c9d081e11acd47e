/*
 * LinearLayout that always passes touches to its children and also feeds down and move events to a
 * GestureDetector whose listener receives this layout. When a touch ends or is cancelled while the
 * layout is scrolled vertically, a Scroller animates it back to 0,0 through computeScroll.
 */
package com.elritix.bumblebeeapp.widegts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.Scroller;

public class BouncyLinearLayout extends LinearLayout {
    private Scroller scroller;
    private GestureDetector gestureDetector;

    public BouncyLinearLayout(Context context) {
        this(context, null);
    }

    public BouncyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setLongClickable(true);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new BouncyLinearGestureListener(this));
    }

    /**
     * Measures from the Scroller's final position. For example, a final Y of -80 bounced to 0
     * scrolls by +80.
     */
    protected void bounceBack(int endX, int endY) {
        startSmoothScroll(endX - scroller.getFinalX(), endY - scroller.getFinalY());
    }

    protected void startSmoothScroll(int dx, int dy) {
        // invalidate causes a draw, which calls computeScroll to step the animation.
        scroller.startScroll(scroller.getFinalX(), scroller.getFinalY(), dx, dy);
        this.invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
        super.computeScroll();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean result = false;
        // Runs first on every event so children always receive it. Its result is ignored.
        super.dispatchTouchEvent(ev);
        switch (ev.getAction()) {
            // MOVE feeds the detector and returns false, while DOWN feeds it and returns true.
            case MotionEvent.ACTION_MOVE:
                gestureDetector.onTouchEvent(ev);
                return result;
            case MotionEvent.ACTION_DOWN:
                gestureDetector.onTouchEvent(ev);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Only a non-zero vertical scroll starts the bounce. An unscrolled release falls
                // through to return true.
                if (getScrollY() != 0) {
                    bounceBack(0, 0);
                    return result;
                }
                break;
        }
        return true;
    }
}
