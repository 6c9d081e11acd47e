package com.elritix.bumblebeeapp.widegts;

/**
 * After 300 ms of holding: start recording (state 2), then mark the press as a long press.
 */
class LongPressRunnable implements Runnable {
    final AudioRecordButton button;

    LongPressRunnable(AudioRecordButton button) {
        this.button = button;
    }

    @Override
    public void run() {
        button.setRecordState(2);
        button.pressed = true;
    }
}
