/*
 * Widens the openDetail contract with calls page JavaScript can make for payment, login checking,
 * product info, sharing, discovery text and addresses. It also has two methods that return user
 * and device information as strings. Every method carries @JavascriptInterface, which is what
 * makes it callable from WebView scripts on newer Android versions.
 */
package com.elritix.bumblebeeapp.js;

import android.webkit.JavascriptInterface;

public interface JsHaiTaoCallJava extends JsCallJava {
    @JavascriptInterface
    void payForHT(String pay_tn);

    @JavascriptInterface
    void checkLogin();

    @JavascriptInterface
    void sendProductInfo(String productId);

    /**
     * Same signature as in JsActivityCallJava, but this interface does not extend that one.
     */
    @JavascriptInterface
    void share(String title,String desc,String url);

    @JavascriptInterface
    void sendDiscoveryText(String dynamicId, int sendDiscoveryType);
    @JavascriptInterface
    String getUserInfo();
    @JavascriptInterface
    String getDeviceInfo();

    @JavascriptInterface
    void addAddress(String addressId);

}
