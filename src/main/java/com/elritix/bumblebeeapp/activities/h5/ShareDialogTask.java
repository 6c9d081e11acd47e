/*
 * UI-thread Runnable that builds and shows a ShareDialog anchored on the activity's right
 * title-bar view, using the title and content passed from the page.
 */
package com.elritix.bumblebeeapp.activities.h5;

import android.util.Log;

import com.elritix.bumblebeeapp.dialogs.ShareDialog;

class ShareDialogTask implements Runnable {
    final ActivityActivity$JsActivityCallJavaImp imp;
    final String title;
    final String content;
    final String link;

    ShareDialogTask(ActivityActivity$JsActivityCallJavaImp imp, String title, String content, String link) {
        this.imp = imp;
        this.title = title;
        this.content = content;
        this.link = link;
    }

    @Override
    public void run() {
        Log.d(imp.activity.logTag, title);
        ShareDialog dialog = new ShareDialog(imp.activity, imp.activity.rightView);
        dialog.setShareTitle(title);
        dialog.setShareContent(content);
        // The share link is the url the activity was opened with. The link argument from the page
        // becomes the image URL instead.
        dialog.setShareUrl(imp.activity.url);
        dialog.setImageUrl(link);
        dialog.show();
    }
}
