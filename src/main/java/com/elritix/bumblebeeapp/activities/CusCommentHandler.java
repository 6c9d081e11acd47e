/*
 * Handles the messages sent once the comment request ends: what 0 closes the loading dialog and
 * finishes the activity, while what 1 only closes the dialog so the user stays.
 */
package com.elritix.bumblebeeapp.activities;

import android.os.Handler;
import android.os.Message;

class CusCommentHandler extends Handler {

    final CusCommentActivity activity;

    CusCommentHandler(CusCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Any other what value is ignored.
        switch (msg.what) {
            case 0:
                activity.loadingDialog.dismissDialog();
                activity.loadingDialog = null;
                activity.finish();
                break;
            case 1:
                activity.loadingDialog.dismissDialog();
                activity.loadingDialog = null;
                break;
        }
    }
}
