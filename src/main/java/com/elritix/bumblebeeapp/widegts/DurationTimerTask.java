package com.elritix.bumblebeeapp.widegts;

import android.os.SystemClock;

import java.util.TimerTask;

/**
 * Counts the milliseconds recorded by a RecordView since startTime and has its handler redraw.
 */
class DurationTimerTask extends TimerTask {
    final RecordView view;
    final long startTime;

    DurationTimerTask(RecordView view, long startTime) {
        this.view = view;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        view.recordDuration = (int) (SystemClock.uptimeMillis() - startTime);
        view.handler.sendEmptyMessage(0);
    }
}
