/*
 * Grid that never scrolls itself: move events are swallowed while down and up still reach the
 * grid, so item taps keep working.
 */
package com.elritix.bumblebeeapp.widegts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class NoScrollGridView extends GridView {
    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true reports the move as handled without passing it to the grid.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            return true;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }
}
