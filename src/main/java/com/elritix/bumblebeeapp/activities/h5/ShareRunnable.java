/*
 * Builds and shows the share dialog for HaiTaoJsInterface.share on the UI thread, anchored to the
 * activity's rightView.
 */
package com.elritix.bumblebeeapp.activities.h5;

import android.util.Log;

import com.elritix.bumblebeeapp.dialogs.ShareDialog;

class ShareRunnable implements Runnable {
    final HaiTaoJsInterface host;
    final String title;
    final String description;
    final String url;

    ShareRunnable(HaiTaoJsInterface host, String title, String description, String url) {
        this.host = host;
        this.title = title;
        this.description = description;
        this.url = url;
    }

    @Override
    public void run() {
        Log.d(host.activity.logTag, title);
        ShareDialog dialog = new ShareDialog(host.activity, host.activity.rightView);
        dialog.setShareTitle(title);
        dialog.setShareContent(description);
        // The shared link is the activity's own url field, not the url argument; that argument
        // becomes the dialog's image URL on the next line.
        dialog.setShareUrl(host.activity.url);
        dialog.setImageUrl(url);
        dialog.show();
    }
}
