/*
 * Handles the server's reply to AppManager.loginByToken. On success it publishes the login and
 * user info on EventBus; on one error code it clears the login.
 */
package com.elritix.bumblebeeapp.application;

import com.elritix.bumblebeeapp.beans.UserInfoBean;
import com.elritix.bumblebeeapp.beans.events.LoginEvent;
import com.elritix.bumblebeeapp.eventbus.EventBus;
import com.elritix.bumblebeeapp.http.ApiException;
import com.elritix.bumblebeeapp.http.ResultSubscriber;
import com.elritix.bumblebeeapp.http.results.UserInfoResult;

class LoginCallback extends ResultSubscriber<UserInfoResult> {
    final AppManager appManager;


    LoginCallback(AppManager appManager) {
        this.appManager = appManager;
    }

    @Override
    public void onSuccess(UserInfoResult userInfoBean) {
        onLoginSuccess(userInfoBean);
    }

    public void onLoginSuccess(UserInfoResult userInfo) {
        // The LoginEvent lets LoginEventListener save the token and id and log into chat. The
        // result is also posted under the UserInfoBean class, which UserInfoChangeListener
        // observes.
        EventBus.postEvent(new LoginEvent(userInfo.token, userInfo.id, userInfo.chatId, userInfo.chatPassword),
                LoginEvent.class);
        EventBus.postStickyEvent(userInfo, UserInfoBean.class);
    }

    @Override
    public void onError(ApiException e) {
        // Only the error code "0015" logs the user out; any other error leaves the saved login in
        // place.
        if ("0015".equals(e.getCode())) {
            appManager.logout();
        }
    }

    @Override
    public void onCompleted() {

    }
}
