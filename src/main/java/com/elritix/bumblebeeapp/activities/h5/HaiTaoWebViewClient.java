/*
 * Keeps link navigation and load failures inside the list page's WebView.
 */
package com.elritix.bumblebeeapp.activities.h5;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 海淘功能web客户端
 */
class HaiTaoWebViewClient extends WebViewClient {

    final HaiTaoListActivity activity;

    HaiTaoWebViewClient(HaiTaoListActivity context) {
        activity = context;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        //加载本地错误网页显示
        view.loadUrl("file:///android_asset/error/error.html");
        // After a load error, the bundled asset error page is loaded into the same view in place
        // of the failed page.
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    /**
     * Each link is loaded into this same view rather than handed to another app.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        //所有的url都会在这个webview中加载
        view.loadUrl(url);
        return super.shouldOverrideUrlLoading(view, url);
    }

}
