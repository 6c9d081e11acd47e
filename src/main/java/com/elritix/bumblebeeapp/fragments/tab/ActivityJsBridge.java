/*
 * Exposes openDetail to JavaScript in ActivityFragment's web view. WebView calls such methods off
 * the UI thread, so the work is posted through runOnUiThread.
 */
package com.elritix.bumblebeeapp.fragments.tab;

import android.webkit.JavascriptInterface;

import com.elritix.bumblebeeapp.js.JsCallJava;

class ActivityJsBridge implements JsCallJava {
    final ActivityFragment fragment;

    ActivityJsBridge(ActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @JavascriptInterface
    public void openDetail(String url, int share) {
        this.fragment.activity.runOnUiThread(new ActivityDetailOpener(this, url, share));
    }
}
