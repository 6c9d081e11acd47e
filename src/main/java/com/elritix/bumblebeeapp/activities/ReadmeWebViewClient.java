/*
 * Keeps link taps inside the readme WebView by loading each requested URL in that same view.
 */
package com.elritix.bumblebeeapp.activities;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ReadmeWebViewClient extends WebViewClient {
    final ReadmeActivity activity;

    ReadmeWebViewClient(ReadmeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        //重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
        view.loadUrl(url);
        // Returning true marks the URL as handled, so the WebView does not load it again.
        return true;
    }
}
