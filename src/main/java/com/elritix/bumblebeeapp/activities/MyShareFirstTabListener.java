/*
 * Shares through WeChat to a chat session, passing WXSceneSession to
 * MyShareAcitivity.shareToWeChat on each click of its view.
 */
package com.elritix.bumblebeeapp.activities;

import android.view.View;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

class MyShareFirstTabListener implements View.OnClickListener {
    final MyShareAcitivity activity;

    MyShareFirstTabListener(MyShareAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareToWeChat(SendMessageToWX.Req.WXSceneSession);
    }
}
