/*
 * Finishes registration for RegisterActivity. The UserInfoResult returned by the server is posted
 * as a LoginEvent and as the sticky UserInfoBean. MainActivity is then opened and the registration
 * screen closed. Errors only show the ApiException message.
 */
package com.elritix.bumblebeeapp.activities.account;

import android.content.Intent;

import com.elritix.bumblebeeapp.activities.MainActivity;
import com.elritix.bumblebeeapp.beans.UserInfoBean;
import com.elritix.bumblebeeapp.beans.events.LoginEvent;
import com.elritix.bumblebeeapp.eventbus.EventBus;
import com.elritix.bumblebeeapp.http.ApiException;
import com.elritix.bumblebeeapp.http.ResultSubscriber;
import com.elritix.bumblebeeapp.http.results.UserInfoResult;

class RegisterSuccessSubscriber
        extends ResultSubscriber {
    final RegisterActivity activity;

    RegisterSuccessSubscriber(final RegisterActivity registerActivity) {
        activity = registerActivity;
    }

    public void onRegisterSuccess(final UserInfoResult userInfoResult) {
        activity.showToast("注册成功");

        // Both posts happen before MainActivity starts, so the sticky user info is already in
        // place for any subscriber created during that launch.
        EventBus.postEvent(new LoginEvent(userInfoResult.token, userInfoResult.id, userInfoResult.chatId, userInfoResult.chatPassword), LoginEvent.class);

        EventBus.postStickyEvent(userInfoResult, UserInfoBean.class);

        // MainActivity is started before finish, so the registration screen closes only after the
        // new screen is launched.
        activity.startActivity(new Intent(activity, MainActivity.class));

        activity.finish();
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(final ApiException apiException) {
        activity.showToast(apiException.getMessage());
    }

    @Override
    public void onSuccess(final Object object) {
        onRegisterSuccess((UserInfoResult) object);
    }
}
