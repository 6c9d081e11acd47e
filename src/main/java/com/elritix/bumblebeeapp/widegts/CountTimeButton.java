/*
 * Button holding a total of 60 seconds, a count, a label and an over-count listener. Ticks are
 * scheduled by posting a runnable that receives this button, and removing it on detach stops a
 * pending tick from running after the view leaves the window.
 */
package com.elritix.bumblebeeapp.widegts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class CountTimeButton extends Button {
    private int totalSeconds = 60;
    int count;
    String label;

    public CountTimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountTimeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private Runnable countRunnable = new CountTickRunnable(this);

    /**
     * Posts the same runnable instance every time, so removeCallbacks on detach cancels whichever
     * tick is pending.
     */
    final void scheduleTick(long delay) {
        postDelayed(countRunnable, delay);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(countRunnable);
    }

    OverCountListener overCountListener;
    public void setOverCountListener(OverCountListener listener) {
        this.overCountListener = listener;
    }
}
