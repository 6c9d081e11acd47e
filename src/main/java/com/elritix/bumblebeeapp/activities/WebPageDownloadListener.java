/*
 * Hands any download started in the web page to another app: the url is wrapped in a VIEW intent
 * and started from the activity, and only the url is read.
 */
package com.elritix.bumblebeeapp.activities;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

class WebPageDownloadListener implements DownloadListener {

    final WebPageActivity activity;

    WebPageDownloadListener(WebPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent,
                                String contentDisposition, String mimetype, long contentLength) {

        Intent intent= new Intent("android.intent.action.VIEW", Uri.parse(url));
        activity.startActivity(intent);
    }
}
