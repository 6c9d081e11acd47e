/*
 * Provides a RecyclerView in which a row can be swiped left to reveal a rightViewWidth-pixel area
 * by scrolling the row view itself. onInterceptTouchEvent records the down point and the child
 * under it, keeping the previously touched child as lastView. onTouchEvent resolves the direction
 * once per gesture, drags the row, and opens or closes it on release. Opening and closing post a
 * SwipeMessageHandler message holding the view, its current scrollX and a target scrollX.
 * rightShown records whether a row was left open.
 */
package com.elritix.bumblebeeapp.widegts;

import android.content.Context;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SwipeListView extends RecyclerView {
    private float downX;
    private float downY;
    private boolean rightShown;
    private View touchedView;
    private View lastView;
    /**
     * null means the direction is not yet resolved, true means horizontal and false means
     * vertical; it is reset to null on every down.
     */
    private Boolean swipeDirection = true;

    /**
     * Width in pixels of the hidden right area, which is also the scrollX of a fully open row.
     */
    private int rightViewWidth = 200;

    public SwipeListView(Context context) {
        super(context);
    }


    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    final private int maxOffset = 100;
    final private int minOffset = 10;

    private void openItem(View view) {

        // arg1 is the current scrollX and arg2 the target. rightShown is set at once, not when the
        // handler finishes.
        Message msg = new SwipeMessageHandler(this).obtainMessage();
        msg.obj = view;
        msg.arg1 = view.getScrollX();
        msg.arg2 = rightViewWidth;
        msg.sendToTarget();
        rightShown = true;
    }

    /**
     * x点是否在右侧区域之外（左边）
     */
    private boolean isInRightArea(float x) {
        // For example, with a width of 1080 and rightViewWidth 200, any x below 880 counts.
        return x < getWidth() - rightViewWidth;
    }

    /**
     * 解析拖动方向，竖直方向还是水平方向
     */
    private boolean resolveDirection(float moveX, float moveY) {
        // A direction needs more than 30 px on one axis and more than twice the movement on the
        // other; for example (40, 15) is horizontal and (40, 25) stays undecided.
        if (Math.abs(moveX) > 30 && Math.abs(moveX) > Math.abs(moveY) * 2) {
            swipeDirection = true;
        } else if (Math.abs(moveY) > 30 && Math.abs(moveY) > Math.abs(moveX) * 2) {
            swipeDirection = false;
        } else {
            // 在这个范围内无法判断方向
            return false;
        }
        return true;
    }

    private void closeItem(View view) {
        Message msg = new SwipeMessageHandler(this).obtainMessage();
        msg.obj = view;
        msg.arg1 = view.getScrollX();
        // Target scrollX 0 closes the row.
        msg.arg2 = 0;
        msg.sendToTarget();
        rightShown = false;
    }

    public int getRightViewWidth() {
        return rightViewWidth;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float moveX = ev.getX();
        float moveY = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                swipeDirection = null;
                downX = moveX;
                downY = moveY;
                View finalView = findChildViewUnder((int) downX, (int) downY);
                // The row touched in the previous gesture becomes lastView, so touching another
                // row can close the one left open.
                lastView = touchedView;
                touchedView = finalView;

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Closes the open row when this gesture is on a different row or lifts left of the
                // hidden area.
                if (rightShown) {
                    if (lastView != touchedView || isInRightArea(moveX)) {
                        System.out.println("1---> hiddenRight");
                        if (lastView != null)
                            closeItem(lastView);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float disX = moveX - downX;
                float disY = moveY - downY;
                // Intercepts only after at least 5 px of movement on both axes; a move of (20, 0)
                // is not intercepted here.
                if (Math.abs(disX) >= 5 && Math.abs(disY) >= 5) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float moveX = ev.getX();
        float moveY = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE: {
                float disX = moveX - downX;
                float disY = moveY - downY;
                // Undecided moves fall through to the RecyclerView until resolveDirection settles
                // the direction.
                if (swipeDirection == null) {
                    if (!resolveDirection(disX, disY)) {
                        break;
                    }
                }
                if (swipeDirection) {
                    // Dragging a different row closes the one that was open.
                    if (rightShown && (lastView != touchedView) && lastView != null) {
                        closeItem(lastView);
                    }
                    // On the already open row the drag continues from the open position; for
                    // example, a drag of +50 becomes -150 and scrolls the row to 150.
                    if (rightShown && lastView == touchedView) {
                        disX -= rightViewWidth;
                    }
                    // Scrolls only strictly between 0 and rightViewWidth; for example, disX -80
                    // scrolls the row to 80.
                    if (disX < 0 && disX > -rightViewWidth && touchedView != null) {
                        touchedView.scrollTo((int) -disX, 0);
                    }
                    return true;
                } else {
                    // A vertical gesture closes any open row and leaves scrolling to the
                    // RecyclerView.
                    if (rightShown && (lastView != null)) {
                        closeItem(lastView);
                    }
                    return super.onTouchEvent(ev);
                }
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (rightShown && lastView != null) {
                    closeItem(lastView);
                }
                // After a horizontal swipe, a leftward drag of more than half the hidden width
                // opens the row (for example 120 > 100 with width 200); a shorter drag closes it.
                if (swipeDirection != null && swipeDirection) {
                    if ((downX - moveX) > rightViewWidth / 2 && touchedView != null) {
                        openItem(touchedView);
                    } else if (touchedView != null) {
                        closeItem(touchedView);
                    }
                    // 发送取消事件，结束父类对本次手势的处理
                    MotionEvent obtain = MotionEvent.obtain(ev);
                    obtain.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(obtain);
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Affects later gestures and messages only; rows that are already scrolled keep their
     * position.
     */
    public void setRightViewWidth(int w) {
        rightViewWidth = w;
    }


}
