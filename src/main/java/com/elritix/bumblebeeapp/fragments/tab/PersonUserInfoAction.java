/*
 * Rx callback for UserInfoBean that stores the bean in PersonFragment2.userInfo and logs it; the
 * header shows the new data only at the next refreshUserInfo call from onResume.
 */
package com.elritix.bumblebeeapp.fragments.tab;

import com.elritix.bumblebeeapp.beans.UserInfoBean;
import com.elritix.bumblebeeapp.util.LogUtils;

import rx.functions.Action1;

class PersonUserInfoAction implements Action1<UserInfoBean> {
    final PersonFragment2 fragment;

    PersonUserInfoAction(PersonFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(UserInfoBean userInfoBean) {
        handleUserInfo(userInfoBean);
    }

    public void handleUserInfo(UserInfoBean userInfoBean) {
        this.fragment.userInfo = userInfoBean;
        LogUtils.logInfo("personfragment " + userInfoBean.toString());
    }
}
