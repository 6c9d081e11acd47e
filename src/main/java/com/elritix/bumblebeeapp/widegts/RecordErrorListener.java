package com.elritix.bumblebeeapp.widegts;

import android.media.MediaRecorder;

import com.elritix.bumblebeeapp.util.LogUtils;

/**
 * Logs recorder errors raised while the recording is being stopped.
 */
class RecordErrorListener implements MediaRecorder.OnErrorListener {
    final AudioRecordButton button;

    RecordErrorListener(AudioRecordButton button) {
        this.button = button;
    }

    @Override
    public void onError(MediaRecorder mr, int what, int extra) {
        LogUtils.logInfo("record error " + what + " " + extra);
    }
}
