/*
 * Receives UserInfoBean events from the sticky subscription in HaiTaoJsInterface.getUserInfo,
 * stores each in activity.userInfo for that method's JSON reply, and logs it.
 */
package com.elritix.bumblebeeapp.activities.h5;

import com.elritix.bumblebeeapp.beans.UserInfoBean;
import com.elritix.bumblebeeapp.util.LogUtils;

import rx.functions.Action1;

class HaiTaoUserInfoAction implements Action1<UserInfoBean> {

    final HaiTaoJsInterface host;

    HaiTaoUserInfoAction(HaiTaoJsInterface host) {
        this.host = host;
    }

    @Override
    public void call(UserInfoBean userInfoBean) {
        host.activity.userInfo = userInfoBean;
        LogUtils.logInfo("haitaouser " + userInfoBean.toString());
    }

}
