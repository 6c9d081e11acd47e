/*
 * Receives the sticky UserInfoBean for TokenLoginPwActivity, stores it in the activity's userInfo
 * and logs it. TokenLoginPwSubscriber later changes and republishes that same object.
 */
package com.elritix.bumblebeeapp.activities.account;

import com.elritix.bumblebeeapp.beans.UserInfoBean;
import com.elritix.bumblebeeapp.util.LogUtils;

import rx.functions.Action1;

class TokenLoginUserInfoAction
        implements Action1 {
    final TokenLoginPwActivity activity;

    TokenLoginUserInfoAction(final TokenLoginPwActivity tokenLoginPwActivity) {
        activity = tokenLoginPwActivity;
    }

    public void onUserInfo(final UserInfoBean userInfoBean) {
        activity.userInfo = userInfoBean;
        LogUtils.logInfo(activity.userInfo.toString());
    }

    @Override
    public void call(final Object object) {
        onUserInfo((UserInfoBean) object);
    }
}
