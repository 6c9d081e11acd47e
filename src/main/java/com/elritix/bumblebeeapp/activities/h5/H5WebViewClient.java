/*
 * WebView client that loads each link the page navigates to in the same WebView, then returns the
 * superclass's answer.
 */
package com.elritix.bumblebeeapp.activities.h5;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class H5WebViewClient extends WebViewClient {
    final H5BaseActivity activity;

    H5WebViewClient(H5BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        view.loadUrl(url);

        return super.shouldOverrideUrlLoading(view, url);
    }

}
