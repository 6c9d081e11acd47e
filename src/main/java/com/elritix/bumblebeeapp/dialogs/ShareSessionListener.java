/*
 * Starts a WeChat share to a single chat and closes the dialog straight away, even while an image
 * may still be loading.
 */
package com.elritix.bumblebeeapp.dialogs;

import android.view.View;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

class ShareSessionListener implements View.OnClickListener {
  final ShareDialog dialog;

  ShareSessionListener(ShareDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(View view) {
    dialog.shareToWeChat(SendMessageToWX.Req.WXSceneSession);
      dialog.dismiss();
  }
}
