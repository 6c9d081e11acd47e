// Stand-in for the Weibo app on the device (behind the Weibo share SDK, com.sina.weibo.sdk, which
// is not served): it is installed, takes every request the app sends once registered and keeps it
// in `received`, newest last, where a run or a test reads what the user shared. It answers nothing back.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class WeiboApp implements IWeiboShareAPI {
    public static final List<BaseRequest> received = new ArrayList<>();

    private final String appKey;
    private boolean registered;

    WeiboApp(String appKey) {
        this.appKey = appKey;
    }

    @Override
    public boolean registerApp() {
        registered = appKey != null;
        return registered;
    }

    @Override
    public boolean isWeiboAppInstalled() {
        return true;
    }

    @Override
    public boolean sendRequest(Activity activity, BaseRequest request) {
        if (!registered) {
            return false;
        }
        synchronized (received) {
            received.add(request);
        }
        return true;
    }
}
