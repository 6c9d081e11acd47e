/*
 * Saves each UserInfoBean from the sticky stream to preferences, stores its phone separately and
 * passes it to the chat client through saveUserInfo.
 */
package com.elritix.bumblebeeapp.application;

import com.elritix.bumblebeeapp.beans.UserInfoBean;
import com.elritix.bumblebeeapp.util.LogUtils;
import com.elritix.bumblebeeapp.util.PreferenceHelper;

import rx.functions.Action1;

class UserInfoChangeListener implements Action1<Object> {
    final AppManager appManager;

    UserInfoChangeListener(AppManager appManager) {
        this.appManager = appManager;
    }

    @Override
    public void call(Object userInfo) {
        onUserInfoChanged((UserInfoBean) userInfo);
    }

    public void onUserInfoChanged(UserInfoBean u) {
        LogUtils.logInfo("app listen Userinfo change");
        PreferenceHelper.setUserInfo(u);
        PreferenceHelper.setUserPhone(u.phone);
        appManager.imClient.saveUserInfo(u);
    }
}
