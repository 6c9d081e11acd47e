/*
 * Exposes one payment call, taking an order number, without inheriting openDetail.
 */
package com.elritix.bumblebeeapp.js;

import android.webkit.JavascriptInterface;

public interface JsOrderDetailCallJava extends JsBaseCallJava {
    @JavascriptInterface
    void payment(String orderNo);
}
