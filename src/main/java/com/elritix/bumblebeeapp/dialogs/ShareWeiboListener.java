/*
 * Starts a Weibo share and closes the dialog right after, whether or not the client is installed.
 */
package com.elritix.bumblebeeapp.dialogs;

import android.view.View;

class ShareWeiboListener implements View.OnClickListener {
  final ShareDialog dialog;

  ShareWeiboListener(ShareDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(View view) {
    dialog.shareToWeibo();
      dialog.dismiss();
  }
}
