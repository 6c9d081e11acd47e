/*
 * Receives the login response for the login screen. On error it shows and logs the message and
 * leaves the screen open. On success it saves the user name and login type, then broadcasts the
 * session credentials and user info. It also sends the opening screen its return position and
 * closes login.
 */
package com.elritix.bumblebeeapp.activities;

import com.elritix.bumblebeeapp.beans.UserInfoBean;
import com.elritix.bumblebeeapp.beans.events.LoginEvent;
import com.elritix.bumblebeeapp.beans.events.MyPositionEvent;
import com.elritix.bumblebeeapp.beans.events.TabChatEvent;
import com.elritix.bumblebeeapp.eventbus.EventBus;
import com.elritix.bumblebeeapp.http.ApiException;
import com.elritix.bumblebeeapp.http.ResultSubscriber;
import com.elritix.bumblebeeapp.http.results.UserInfoResult;
import com.elritix.bumblebeeapp.util.LogUtils;
import com.elritix.bumblebeeapp.util.PreferenceHelper;

class NewLoginSuccessSubscriber extends ResultSubscriber<UserInfoResult> {
    final NewLoginActivity activity;

    NewLoginSuccessSubscriber(NewLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ApiException e) {
        activity.showToast(e.getMessage());
        LogUtils.logInfo(e.getMessage());
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onSuccess(UserInfoResult result) {
        onLoginSuccess(result);
    }

    public void onLoginSuccess(UserInfoResult result) {
        LogUtils.logInfo("-------onSuccess");
        PreferenceHelper.setUserName(activity.username);
        // Carries the token, user id and chat credentials to other subscribers.
        EventBus.postEvent(new LoginEvent(result.token, result.id, result.chatId,result.chatPassword), LoginEvent.class);
        // Posted sticky under UserInfoBean, so screens that subscribe later still get the
        // logged-in user.
        EventBus.postStickyEvent(result, UserInfoBean.class);
        PreferenceHelper.setLoginType(1);
        // className names the screen that opened login. Only MainActivity and PersonFragment2
        // receive a position event; any other value just closes the screen.
        if ("MainActivity".equals(activity.className)) {
            EventBus.postEvent(new TabChatEvent(activity.position), TabChatEvent.class);
        }
        if ("PersonFragment2".equals(activity.className)) {
            EventBus.postEvent(new MyPositionEvent(activity.position), MyPositionEvent.class);
        }
        activity.finish();
    }
}
