// Stand-in for the WeChat app on the device (behind the old WeChat open SDK, com.tencent.mm.sdk,
// which is not served): it is installed, takes every request the app sends and keeps it in
// `received`, newest last, where a run or a test reads what the user shared. It answers nothing back.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

import java.util.ArrayList;
import java.util.List;

public class WeChatApp implements IWXAPI {
    public static final List<BaseReq> received = new ArrayList<>();

    private final String appId;
    private boolean registered;

    WeChatApp(String appId) {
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
        return true;
    }
}
