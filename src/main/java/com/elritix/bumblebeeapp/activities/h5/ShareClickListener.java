/*
 * Click handler for the title bar's share icon, installed only when the share flag is 1. It calls
 * the page's toShare function in the WebView.
 */
package com.elritix.bumblebeeapp.activities.h5;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final H5BaseActivity activity;

    ShareClickListener(H5BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.wevFind.loadUrl("javascript:toShare()");
    }
}
