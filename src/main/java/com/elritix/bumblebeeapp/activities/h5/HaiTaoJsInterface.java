/*
 * Bridges the shopping web page's JavaScript calls to native screens and cached data of the
 * wrapped HaiTaoListActivity. getUserInfo and getDeviceInfo subscribe to sticky EventBus events
 * whose action classes write the activity's userInfo and addressForm fields, then return those
 * fields as JSON. Calls that touch views are posted to the UI thread through OpenDetailRunnable or
 * ShareRunnable. Payment, chat and address calls turn page data into Intent extras for the target
 * screens.
 */
package com.elritix.bumblebeeapp.activities.h5;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.elritix.bumblebeeapp.activities.ChatActivity;
import com.elritix.bumblebeeapp.activities.NewLoginActivity;
import com.elritix.bumblebeeapp.activities.PayActivity;
import com.elritix.bumblebeeapp.activities.account.TokenLoginPwActivity;
import com.elritix.bumblebeeapp.activities.account.WXBindActivity;
import com.elritix.bumblebeeapp.activities.person.AddNewAddressActivity;
import com.elritix.bumblebeeapp.activities.person.AddressManagerActivity;
import com.elritix.bumblebeeapp.beans.UserInfoBean;
import com.elritix.bumblebeeapp.beans.events.QuickMsgEvent;
import com.elritix.bumblebeeapp.eventbus.EventBus;
import com.elritix.bumblebeeapp.chat.message.ChatMessageBean;
import com.elritix.bumblebeeapp.chat.message.MsgBeanFactory;
import com.elritix.bumblebeeapp.http.request.DeviceInfoRequest;
import com.elritix.bumblebeeapp.http.request.OrderListResponse;
import com.elritix.bumblebeeapp.http.results.OrderResultBean;
import com.elritix.bumblebeeapp.js.JsHaiTaoCallJava;
import com.elritix.bumblebeeapp.application.AppManager;
import com.elritix.bumblebeeapp.util.JsonUtils;
import com.elritix.bumblebeeapp.util.LogUtils;
import com.elritix.bumblebeeapp.util.PreferenceHelper;

import java.util.List;

/**
 * 海淘功能js代码回调java代码的接口实现类
 */
class HaiTaoJsInterface implements JsHaiTaoCallJava {

    /**
     * Every helper action and runnable reaches the activity's fields and views through
     * host.activity.
     */
    final HaiTaoListActivity activity;

    HaiTaoJsInterface(HaiTaoListActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call stores a new subscription in activity.cacheSubscription, and HaiTaoUserInfoAction
     * fills activity.userInfo from it; the reply is whatever that field holds when toJson runs.
     */
    @Override
    @JavascriptInterface
    public String getUserInfo() {
        //海淘获取用户信息
        activity.cacheSubscription = EventBus.observeSticky(UserInfoBean.class)
                .subscribe(new HaiTaoUserInfoAction(this),
                        new HaiTaoUserInfoErrorAction(this));

        return JsonUtils.toJson(activity.userInfo);

    }

    @Override
    @JavascriptInterface
    public void checkLogin() {

        LogUtils.logDebugTagged("person ", PreferenceHelper.getUserToken() + "------"
                + PreferenceHelper.getPassword()
                + "------" + PreferenceHelper.isLoggedIn() +
                "---" + PreferenceHelper.getLoginType());

        // If a token exists and getPassword() is not 2, nothing opens. With no token the login
        // screen opens whatever the other values are. With a token and getPassword() equal to 2,
        // the login type picks the screen.
        if (TextUtils.isEmpty(PreferenceHelper.getUserToken())
                || PreferenceHelper.getPassword() == 2) {
            if (TextUtils.isEmpty(PreferenceHelper.getUserToken())) {
                activity.startActivity(new Intent(activity, NewLoginActivity.class));
            } else {
                if (PreferenceHelper.getPassword() == 2) {
                    //1代表token，2代表微信
                    if (PreferenceHelper.getLoginType() == 1) {
                        activity.startActivity(new Intent(activity, TokenLoginPwActivity.class));
                    } else if (PreferenceHelper.getLoginType() == 2) {
                        if (!PreferenceHelper.isLoggedIn()) {
                            Intent intent = new Intent(activity, WXBindActivity.class);
                            intent.putExtra("type", 1);
                            activity.startActivity(intent);
                            // This is set only after the bind screen opens, so a later call with
                            // the same stored values opens nothing.
                            PreferenceHelper.setLogin(true);
                        }
                    }
                }

            }
        }
    }

    @Override
    @JavascriptInterface
    public String getDeviceInfo() {
        //海淘获取用户设备信息
        activity.userSubscription = EventBus.observeSticky(DeviceInfoRequest.class).subscribe(
                new DeviceInfoAction(this),
                new DeviceInfoErrorAction(this));

        return JsonUtils.toJson(activity.addressForm);
    }

    @Override
    @JavascriptInterface
    public void payForHT(String arg) {
        // These defaults reach PayActivity when parsing gives null or no orders: empty ids, zero
        // balance and type 0.
        int type = 0;
        double balance = 0.00;
        String orderId = "";
        LogUtils.logDebugTagged("hai", arg);
        // Only a non-null arg leads to PayActivity.
        if (arg != null) {

            OrderListResponse haiTaoOrderData = JsonUtils.fromJson(arg, OrderListResponse.class);
            LogUtils.logDebugTagged("hai parse", JsonUtils.toJson(haiTaoOrderData));
            if (haiTaoOrderData != null) {
                List<OrderResultBean> orders = haiTaoOrderData.data;
                // The loop sums every price and joins the ids with commas, and type comes from the
                // last order only. For example, ids 7 and 9 priced 10.5 and 4.5, with a last type
                // of 3, give orderIds "7,9", balance 15.0 and type 3.
                for (int i = 0; i < orders.size(); i++) {
                    if (i != orders.size() - 1) {
                        balance += orders.get(i).getPrice();
                        orderId += orders.get(i).getId() + ",";
                    } else {
                        type = orders.get(i).getType();
                        balance += orders.get(i).getPrice();
                        orderId += orders.get(i).getId();
                    }
                }
            }
            LogUtils.logDebugTagged("hai", orderId + "---" + balance + "----" + "type" + type);
            Intent intent = new Intent(activity, PayActivity.class);
            intent.putExtra("orderIds", orderId);
            intent.putExtra("balance", balance);
            intent.putExtra("type", type);
            activity.startActivity(intent);
        }

    }

    @Override
    @JavascriptInterface
    public void openDetail(String url, int share) {
        // JavascriptInterface methods run off the UI thread, so starting the detail screen is
        // posted to it.
        activity.runOnUiThread(new OpenDetailRunnable(this, url, share));
    }

    @Override
    @JavascriptInterface
    public void sendDiscoveryText(String txt, int type) {

        // Type 1 opens another list page with txt as its url. Any other type posts txt as a sticky
        // QuickMsgEvent before the chat screen starts.
        if (!TextUtils.isEmpty(txt)) {
            Log.d(activity.logTag, "详情" + txt);
            Log.d(activity.logTag, txt);
            if (type == 1) {
                activity.startActivity(new Intent(activity, HaiTaoListActivity.class).putExtra("url", txt));
            } else {
                EventBus.postStickyEvent(new QuickMsgEvent(txt), QuickMsgEvent.class);
                activity.startActivity(new Intent(activity, ChatActivity.class).putExtra("groupType", type));
            }
        }
        // This runs on every path, including an empty txt, where no new screen starts.
        AppManager.finishCurrentActivity();
    }

    @Override
    @JavascriptInterface
    public void sendProductInfo(String json) {
        // A null json does nothing. Otherwise the product message is posted sticky before the chat
        // screen with group type 1 starts, and then this page finishes.
        if (json != null) {
            EventBus.postStickyEvent(MsgBeanFactory.createMsgGoodBean(json), ChatMessageBean.class);
            activity.startActivity(new Intent(activity, ChatActivity.class).putExtra("groupType", 1));
            activity.finish();
        }

    }

    @Override
    @JavascriptInterface
    public void share(String title, String description, String url) {
        // Building and showing the dialog needs the UI thread.
        activity.runOnUiThread(new ShareRunnable(this, title, description, url));
    }

    @Override
    @JavascriptInterface
    public void addAddress(String arg) {
        // Each screen gets its own request code, 2 for a new address and 1 for the manager, so the
        // result handling can tell them apart. Any arg other than "0" or "1" is ignored.
        if (arg != null) {
            if ("0".equals(arg)) {
                Intent intent = new Intent(activity, AddNewAddressActivity.class);
                intent.putExtra("viewType", 2);
                activity.startActivityForResult(intent, 2);
            } else if ("1".equals(arg)) {
                Intent intent = new Intent(activity, AddressManagerActivity.class);
                intent.putExtra("type", 1);
                activity.startActivityForResult(intent, 1);
            }
        }
    }

}
