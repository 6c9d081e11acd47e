/*
 * Handles the result of a request made from the red packet screen: success moves on to
 * NewRedPacketActivity, failure shows the error message as a toast.
 */
package com.elritix.bumblebeeapp.activities.redpacket;

import com.elritix.bumblebeeapp.http.ApiException;
import com.elritix.bumblebeeapp.http.EmptyResult;
import com.elritix.bumblebeeapp.http.ResultSubscriber;

class RedPacketCallback extends ResultSubscriber {
    final RedPacketActivity activity;

    RedPacketCallback(RedPacketActivity context) {
        activity = context;
    }

    public void openNewRedPacket(EmptyResult result) {
        // Reusing the current intent and changing only its class carries its extras over;
        // finishing afterwards takes this screen off the back stack.
        activity.startActivity(activity.getIntent()
                .setClass(activity, NewRedPacketActivity.class));
        activity.finish();
    }

    @Override
    public void onSuccess(Object data) {
        openNewRedPacket((EmptyResult) data);
    }

    @Override
    public void onError(ApiException e) {
        activity.showToast(e.getMessage());
    }

    @Override
    public void onCompleted() {

    }
}
