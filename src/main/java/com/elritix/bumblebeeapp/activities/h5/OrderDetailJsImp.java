/*
 * Bridge exposed to the order detail page's script. payment opens PayActivity with the order ids,
 * amount and type that the activity read from its Intent, then calls
 * ActivityHelper.onPageOpened(14).
 */
package com.elritix.bumblebeeapp.activities.h5;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.elritix.bumblebeeapp.activities.PayActivity;
import com.elritix.bumblebeeapp.js.JsOrderDetailCallJava;
import com.elritix.bumblebeeapp.util.ActivityHelper;

class OrderDetailJsImp implements JsOrderDetailCallJava {
    final OrderDetailActivity activity;

    OrderDetailJsImp(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    @JavascriptInterface
    public void payment(String data) {
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra("orderIds", activity.orderIds);
        // The amount read as money is sent under the key balance.
        intent.putExtra("balance", activity.money);
        intent.putExtra("type", activity.type);
        activity.startActivity(intent);
        ActivityHelper.onPageOpened(14);
    }
}
