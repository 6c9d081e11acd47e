package com.elritix.bumblebeeapp.widegts;

import android.os.Handler;
import android.os.Message;

/**
 * 272: recording has started, show the recording dialog; 274: hide the dialog after a discarded
 * (too short) recording.
 */
class AudioRecordHandler extends Handler {
    final AudioRecordButton button;

    AudioRecordHandler(AudioRecordButton button) {
        this.button = button;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 272:
                button.recordDialog.showWaiting();
                break;
            case 274:
                button.recordDialog.hide();
                break;
        }
    }
}
