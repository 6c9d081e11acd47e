/*
 * Completes a WeChat sign-in from its user result: posts a LoginEvent with the token, id and chat
 * credentials, publishes the user sticky, stores login type 2 and the result's password, then asks
 * open screens to finish; a failure shows the error message as a toast.
 */
package com.elritix.bumblebeeapp.wxapi;

import android.widget.Toast;

import com.elritix.bumblebeeapp.application.SGApplication;
import com.elritix.bumblebeeapp.beans.UserInfoBean;
import com.elritix.bumblebeeapp.beans.events.FinishActivityEvent;
import com.elritix.bumblebeeapp.beans.events.LoginEvent;
import com.elritix.bumblebeeapp.eventbus.EventBus;
import com.elritix.bumblebeeapp.http.ApiException;
import com.elritix.bumblebeeapp.http.ResultSubscriber;
import com.elritix.bumblebeeapp.http.results.UserInfoResult;
import com.elritix.bumblebeeapp.util.PreferenceHelper;

/**
 * A WeChat sign-in: saved like the phone login, as login type 2; the login screen closes.
 */
class WXLoginSubscriber extends ResultSubscriber<UserInfoResult> {

    @Override
    public void onSuccess(UserInfoResult result) {
        EventBus.postEvent(new LoginEvent(result.token, result.id, result.chatId, result.chatPassword), LoginEvent.class);
        // Sticky, so a screen that subscribes later still receives this user.
        EventBus.postStickyEvent(result, UserInfoBean.class);
        PreferenceHelper.setLoginType(2);
        PreferenceHelper.setPassword(result.password);
        // Posted last, once the login data and preferences are in place.
        EventBus.postEvent(new FinishActivityEvent(), FinishActivityEvent.class);
    }

    @Override
    public void onError(ApiException e) {
        Toast.makeText(SGApplication.getAppContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCompleted() {
    }
}
