/*
 * Exposes openDetail to JavaScript in HaitaoFragment's web view. WebView calls it off the UI
 * thread, so a HaitaoDetailOpener is posted through runOnUiThread.
 */
package com.elritix.bumblebeeapp.fragments.tab;

import android.webkit.JavascriptInterface;

import com.elritix.bumblebeeapp.js.JsCallJava;

class HaitaoJsBridge implements JsCallJava {
    final HaitaoFragment fragment;

    HaitaoJsBridge(HaitaoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @JavascriptInterface
    public void openDetail(String url, int share) {
        this.fragment.activity.runOnUiThread(new HaitaoDetailOpener(this, url, share));
    }
}
