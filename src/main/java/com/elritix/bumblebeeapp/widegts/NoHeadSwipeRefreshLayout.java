/*
 * Swipe-to-refresh layout that turns off the refresh gesture for touches starting near the top of
 * the screen.
 */
package com.elritix.bumblebeeapp.widegts;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.elritix.bumblebeeapp.util.DensityUtils;
import com.elritix.bumblebeeapp.util.LogUtils;

public class NoHeadSwipeRefreshLayout extends SwipeRefreshLayout {

    private WindowManager windowManager;

    public NoHeadSwipeRefreshLayout(Context context) {
        super(context);
        initWindowManager();
    }

    public NoHeadSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWindowManager();
    }

    private void initWindowManager(){
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The enabled state is decided only on ACTION_DOWN and kept for the rest of the gesture,
        // so a drag that starts lower and moves up can still refresh.
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                // getRawX and getRawY are screen coordinates, so the DensityUtils.toPx(210) limit
                // is measured from the screen top wherever this layout sits.
                float x = event.getRawX();
                float y = event.getRawY();
                LogUtils.logDebugTagged("haha  parent",x + "-----" + y);
                // Touches in the top area of the screen disable the refresh gesture
                if( x< windowManager.getDefaultDisplay().getWidth() && y < DensityUtils.toPx(210)){
                    LogUtils.logDebugTagged("haha parent range",x + "-----" + y + "----"+ windowManager.getDefaultDisplay().getWidth());
                    setEnabled(false);
                } else {
                    setEnabled(true);
                    return super.onInterceptTouchEvent(event);
                }
        }
        return super.onInterceptTouchEvent(event);
    }
}
