/*
 * RxJava callback for ChangeNickNameActivity that writes each emitted UserInfoBean into the
 * activity's userInfo field, replacing whatever was there before.
 */
package com.elritix.bumblebeeapp.activities.person;

import com.elritix.bumblebeeapp.beans.UserInfoBean;

import rx.functions.Action1;

class NickNameUserInfoAction implements Action1<UserInfoBean> {
    final ChangeNickNameActivity activity;

    NickNameUserInfoAction(ChangeNickNameActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings(value = "unused")
    public void applyUserInfo(UserInfoBean info) {
        activity.userInfo = info;
    }

    @Override
    public void call(UserInfoBean userInfoBean) {
        applyUserInfo(userInfoBean);
    }
}
