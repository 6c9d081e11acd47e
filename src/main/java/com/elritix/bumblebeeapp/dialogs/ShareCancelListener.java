/*
 * Closes the share dialog when its cancel button is clicked, sharing nothing.
 */
package com.elritix.bumblebeeapp.dialogs;

import android.view.View;

class ShareCancelListener implements View.OnClickListener {
  final ShareDialog dialog;

  ShareCancelListener(ShareDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(View view) {
    dialog.dismiss();
  }
}
