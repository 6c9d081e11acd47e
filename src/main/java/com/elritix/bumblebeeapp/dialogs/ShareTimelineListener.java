/*
 * Starts a WeChat share to moments and closes the dialog straight away, even while an image may
 * still be loading.
 */
package com.elritix.bumblebeeapp.dialogs;

import android.view.View;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

class ShareTimelineListener implements View.OnClickListener {
  final ShareDialog dialog;

  ShareTimelineListener(ShareDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(View view) {
    dialog.shareToWeChat(SendMessageToWX.Req.WXSceneTimeline);
      dialog.dismiss();
  }
}
