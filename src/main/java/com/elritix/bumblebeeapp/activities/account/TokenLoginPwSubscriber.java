/*
 * Handles the reply to setting a password from TokenLoginPwActivity. It marks the cached user info
 * as having a password and republishes it as the sticky UserInfoBean. Depending on which screen
 * opened the activity, it posts a tab or position event. It then stores the flag in preferences
 * and finishes.
 */
package com.elritix.bumblebeeapp.activities.account;

import com.elritix.bumblebeeapp.beans.UserInfoBean;
import com.elritix.bumblebeeapp.beans.events.MyPositionEvent;
import com.elritix.bumblebeeapp.beans.events.TabChatEvent;
import com.elritix.bumblebeeapp.eventbus.EventBus;
import com.elritix.bumblebeeapp.http.ApiException;
import com.elritix.bumblebeeapp.http.EmptyResult;
import com.elritix.bumblebeeapp.http.ResultSubscriber;
import com.elritix.bumblebeeapp.util.PreferenceHelper;

class TokenLoginPwSubscriber
        extends ResultSubscriber {
    final TokenLoginPwActivity activity;

    TokenLoginPwSubscriber(final TokenLoginPwActivity tokenLoginPwActivity) {
        activity = tokenLoginPwActivity;
    }

    public void onPasswordSet(final EmptyResult empty) {
        activity.showToast("密码设置成功");
        // Setting password to 1 before the sticky post means observers receive the updated flag.
        activity.userInfo.password = 1;
        EventBus.postStickyEvent(activity.userInfo, UserInfoBean.class);
        // className holds the caller's name, compared exactly; "MainActivity" gets a TabChatEvent
        // and "PersonFragment2" a MyPositionEvent, each with the stored position, and any other
        // name gets neither.
        if ("MainActivity".equals(activity.className)) {
            EventBus.postEvent(new TabChatEvent(activity.position), TabChatEvent.class);
        }
        if ("PersonFragment2".equals(activity.className)) {
            EventBus.postEvent(new MyPositionEvent(activity.position), MyPositionEvent.class);
        }
        // Keeps the same password flag in preferences so it survives beyond this in-memory user
        // info.
        PreferenceHelper.setPassword(1);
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
        onPasswordSet((EmptyResult) object);
    }
}
