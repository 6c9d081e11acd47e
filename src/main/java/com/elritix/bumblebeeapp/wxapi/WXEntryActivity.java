/*
 * Receives WeChat's result intent, hands it to the SDK and closes at once; the SDK calls back
 * onResp. A successful authorization becomes a request carrying the auth code, the device id and
 * the push client id. With state "1" the stored user id and token are added and it goes to
 * openBind, otherwise to loginByOpenId. Both calls run on the IO scheduler and report on the main
 * thread.
 */
package com.elritix.bumblebeeapp.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.elritix.bumblebeeapp.http.ApiServiceFactory;
import com.elritix.bumblebeeapp.http.request.ThirdPartyLoginRequest;
import com.elritix.bumblebeeapp.util.DeviceInfo;
import com.elritix.bumblebeeapp.util.PreferenceHelper;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * WeChat's callback screen: a sign-in answer becomes loginByOpenId, the bind asked from the
 * settings (state "1") becomes openBind.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false).handleIntent(getIntent(), this);
        // The screen closes right after handing off; the subscribers created in onResp hold no
        // reference to this activity.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Errors, cancellations and any answer other than an authorization response end here with
        // nothing shown.
        if (resp.errCode != BaseResp.ErrCode.ERR_OK || !(resp instanceof SendAuth.Resp)) {
            return;
        }
        SendAuth.Resp auth = (SendAuth.Resp) resp;
        ThirdPartyLoginRequest request = new ThirdPartyLoginRequest();
        // The authorization code is what fills openId.
        request.openId = auth.code;
        request.platformType = 2;
        request.deviceId = DeviceInfo.getDeviceUniqueId();
        request.clientId = PreferenceHelper.getClientId();
        if ("1".equals(auth.state)) {
            request.userId = PreferenceHelper.getUserId();
            request.token = PreferenceHelper.getUserToken();
            ApiServiceFactory.getBasicApi().openBind(request.toMap())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new WXOpenBindSubscriber());
        } else {
            ApiServiceFactory.getBasicApi().loginByOpenId(request.toMap())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new WXLoginSubscriber());
        }
    }
}
