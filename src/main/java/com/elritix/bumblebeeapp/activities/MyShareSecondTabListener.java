/*
 * Shares through WeChat to the Moments timeline, passing WXSceneTimeline to
 * MyShareAcitivity.shareToWeChat on each click of its view.
 */
package com.elritix.bumblebeeapp.activities;

import android.view.View;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

class MyShareSecondTabListener implements View.OnClickListener {
    final MyShareAcitivity activity;

    MyShareSecondTabListener(MyShareAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareToWeChat(SendMessageToWX.Req.WXSceneTimeline);
    }
}
