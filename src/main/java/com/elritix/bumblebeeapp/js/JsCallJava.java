package com.elritix.bumblebeeapp.js;

import android.webkit.JavascriptInterface;

public interface JsCallJava extends JsBaseCallJava {

    @JavascriptInterface
    void openDetail_2(String type, int id);
}
