package com.elritix.bumblebeeapp.widegts;

import android.os.Handler;
import android.os.Message;

/**
 * Redraws the RecordView on the main thread after each duration tick.
 */
class RecordHandler extends Handler {
    final RecordView view;

    RecordHandler(RecordView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        view.invalidate();
    }
}
