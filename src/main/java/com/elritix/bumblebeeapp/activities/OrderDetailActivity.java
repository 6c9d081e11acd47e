/*
 * Web screen for one order whose page can fetch the order id and amount through the bridge's
 * getOrder.
 */
package com.elritix.bumblebeeapp.activities;

import android.webkit.JavascriptInterface;

import com.elritix.bumblebeeapp.js.JsBridge;

public class OrderDetailActivity extends H5BaseActivity {

    long orderId;
    double money;

    @Override
    protected void initData() {
        // super.initData runs first, so the url, share flag and title bar are set up as on every
        // web screen.
        super.initData();
        orderId = getIntent().getLongExtra("orderId", 0);
        money = getIntent().getDoubleExtra("money", 0);


    }

    @Override
    public JsBridge createJsInterface() {
        return new JsBridge() {
            @JavascriptInterface
            @Override
            public String getOrder() {
                // Builds the JSON by hand with both values as strings: orderId 42 and money 9.9
                // give {"orderId":"42", "needPay":"9.9"}, and missing extras give "0" and "0.0".
                return "{\"orderId\":\"" + orderId + "\", \"needPay\":\"" + money + "\"}";
            }
        };
    }
}
