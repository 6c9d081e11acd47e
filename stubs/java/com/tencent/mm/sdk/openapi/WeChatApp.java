// Stand-in for the WeChat app on the device (behind the old WeChat open SDK, com.tencent.mm.sdk,
// which is not served): it is installed, takes every request the app sends and keeps it in
// `received`, newest last, where a run or a test reads what the user shared. A sign-in request
// (SendAuth.Req) is answered as the user's consent: WeChat opens the app's <package>.wxapi.WXEntryActivity
// with a SendAuth.Resp. WeChat's sign-in service is not rebuilt: the answer's code is the open id of
// `account`, the WeChat account signed in on the device.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import java.util.ArrayList;
import java.util.List;

public class WeChatApp implements IWXAPI {
    public static final List<BaseReq> received = new ArrayList<>();
    public static String account = "wx_account_1";

    private final Context context;
    private final String appId;
    private boolean registered;

    WeChatApp(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    @Override
    public boolean registerApp(String appId) {
        registered = appId != null && appId.equals(this.appId);
        return registered;
    }

    @Override
    public boolean isWXAppInstalled() {
        return true;
    }

    @Override
    public boolean isWXAppSupportAPI() {
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (!registered) {
            return false;
        }
        synchronized (received) {
            received.add(req);
        }
        if (req instanceof SendAuth.Req) {
            context.startActivity(new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity")
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("wechat.code", account)
                    .putExtra("wechat.state", ((SendAuth.Req) req).state)
                    .putExtra("wechat.errCode", BaseResp.ErrCode.ERR_OK));
        }
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (!intent.hasExtra("wechat.code")) {
            return false;
        }
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = intent.getStringExtra("wechat.code");
        resp.state = intent.getStringExtra("wechat.state");
        resp.errCode = intent.getIntExtra("wechat.errCode", BaseResp.ErrCode.ERR_OK);
        handler.onResp(resp);
        return true;
    }
}
