/*
 * Keeps link navigation inside the WebView: each requested url is loaded into the same view, and
 * returning true tells the WebView the client handled it.
 */
package com.elritix.bumblebeeapp.activities;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebPageViewClient extends WebViewClient {

    final WebPageActivity activity;

    WebPageViewClient(WebPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        view.loadUrl(url);
        return true;
    }
}
