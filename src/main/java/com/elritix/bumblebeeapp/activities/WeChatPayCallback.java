/*
 * Handles the server reply to a payment charge request. On error it shows the message, sets
 * orderStateValue to 2 and closes the payment screen. On success it serializes the returned charge
 * to JSON and starts the app's wxapi.WXPayEntryActivity for a result with request code 1.
 */
package com.elritix.bumblebeeapp.activities;

import android.content.ComponentName;
import android.content.Intent;

import com.elritix.bumblebeeapp.http.ApiException;
import com.elritix.bumblebeeapp.http.ResultSubscriber;
import com.elritix.bumblebeeapp.util.JsonUtils;
import com.elritix.bumblebeeapp.util.LogUtils;

class WeChatPayCallback extends ResultSubscriber<Object> {
    final PayActivity activity;

    WeChatPayCallback(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ApiException e) {
        activity.showToast(e.getMessage());
        activity.orderStateValue = 2;
        activity.finish();
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onSuccess(Object data) {
        Intent intent = new Intent();
        String packageName = activity.getPackageName();
        // The component is built from the runtime package name, so the entry activity must sit
        // under that package's wxapi subpackage.
        ComponentName componentName =
                new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity");
        intent.setComponent(componentName);
        LogUtils.logInfo("" + data.toString());
        // The charge is sent as a JSON string under this exact extra key, which the receiving
        // activity has to read.
        intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE",
                JsonUtils.toJson(data));
        activity.startActivityForResult(intent, 1);
    }
}
