/*
 * A button that counts down: start saves its label, disables it and posts tickTask at once on the
 * view's queue, while reset and detaching from the window remove any pending tickTask; reset also
 * re-enables the button and puts the saved label back.
 */
package com.elritix.supergina.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class CountTimeButton extends Button {
    private Runnable tickTask;
    /**
     * Copied into remainingSeconds by each start, so every countdown begins from 60.
     */
    private int totalSeconds = 60;
    int remainingSeconds;
    String originalText;

    public CountTimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        tickTask = new CountdownTask(this);
    }

    public CountTimeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tickTask = new CountdownTask(this);
    }

    public CountTimeButton(Context context) {
        super(context);
        tickTask = new CountdownTask(this);
    }

    final void scheduleTick(long delay) {
        this.postDelayed(tickTask, delay);
    }

    public void start() {
        remainingSeconds = totalSeconds;
        originalText = getText().toString();
        setEnabled(false);
        scheduleTick(0);
    }

    public void reset() {
        this.removeCallbacks(tickTask);
        setEnabled(true);
        setText(originalText);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.removeCallbacks(tickTask);
    }
}
