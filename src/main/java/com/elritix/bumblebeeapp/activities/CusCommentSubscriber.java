/*
 * Receives the outcome of submitting a comment: it shows success or failure on the loading dialog,
 * then, only if a handler exists, queues a delayed message and reports a result to the activity.
 */
package com.elritix.bumblebeeapp.activities;

import com.elritix.bumblebeeapp.http.ResultSubscriber;
import com.elritix.bumblebeeapp.http.ApiException;
import com.elritix.bumblebeeapp.http.EmptyResult;

class CusCommentSubscriber extends ResultSubscriber<EmptyResult> {

    final CusCommentActivity activity;

    CusCommentSubscriber(CusCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(EmptyResult result) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.showResult(true);
        }
        if (activity.handler != null) {
            // Message 0, after 1000 ms, dismisses the dialog and finishes; finishWithResult gets
            // false on success.
            activity.handler.sendEmptyMessageDelayed(0, 1000);
            activity.finishWithResult(false);
        }
    }

    @Override
    public void onError(ApiException e) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.showResult(false);
        }

        if (activity.handler != null) {
            // Message 1 only dismisses the dialog and leaves the user on the screen;
            // finishWithResult gets true here.
            activity.handler.sendEmptyMessageDelayed(1, 1000);
            activity.finishWithResult(true);
        }
    }

    @Override
    public void onCompleted() {

    }

}
