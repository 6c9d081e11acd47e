/*
 * Bridge contract exposing openDetail, by type and id, to page JavaScript.
 */
package com.elritix.bumblebeeapp.js;

import android.webkit.JavascriptInterface;

public interface JsCallJava extends JsBaseCallJava {

    @JavascriptInterface
    void openDetail(String type, int id);
}
