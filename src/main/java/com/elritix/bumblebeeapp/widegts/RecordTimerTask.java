package com.elritix.bumblebeeapp.widegts;

import java.util.TimerTask;

/**
 * Runs every 100 ms while recording and counts the recorded seconds.
 */
class RecordTimerTask extends TimerTask {
    final AudioRecordButton button;

    RecordTimerTask(AudioRecordButton button) {
        this.button = button;
    }

    @Override
    public void run() {
        button.recordedSeconds += 0.1f;
    }
}
