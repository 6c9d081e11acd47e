/*
 * Receives the sticky UserInfoBean for WXSetPwActivity and stores it in userInfo, where submit
 * reads the user id. Each delivery replaces the stored object and logs it.
 */
package com.elritix.bumblebeeapp.activities.account;

import com.elritix.bumblebeeapp.beans.UserInfoBean;
import com.elritix.bumblebeeapp.util.LogUtils;

import rx.functions.Action1;

class UserInfoAction
        implements Action1 {
    final WXSetPwActivity activity;

    UserInfoAction(final WXSetPwActivity wxSetPwActivity) {
        activity = wxSetPwActivity;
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
