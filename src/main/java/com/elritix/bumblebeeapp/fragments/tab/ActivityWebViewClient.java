/*
 * Keeps every link followed in the activity tab's WebView loading in that same view. When a page
 * fails to load, it shows the error page bundled in the app's assets instead.
 */
package com.elritix.bumblebeeapp.fragments.tab;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 活动页面web客户端
 */
class ActivityWebViewClient extends WebViewClient {

    final ActivityFragment fragment;

    ActivityWebViewClient(ActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        //加载本地错误网页显示
        view.loadUrl("file:///android_asset/error/error.html");
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        //所有的url都会在这个webview中加载
        view.loadUrl(url);
        // The link has already been handed to this view by loadUrl before the base method's answer
        // is returned to the WebView.
        return super.shouldOverrideUrlLoading(view, url);
    }
}
