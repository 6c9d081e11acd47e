/*
 * Stores each UserInfoBean delivered to it in the info-collection activity's userInfo field and
 * logs it, as HaiTaoUserInfoAction does for the list page.
 */
package com.elritix.bumblebeeapp.activities.h5;

import com.elritix.bumblebeeapp.beans.UserInfoBean;
import com.elritix.bumblebeeapp.util.LogUtils;

import rx.functions.Action1;

class InfoCollectionUserInfoAction implements Action1<UserInfoBean> {

    final InfoCollectionPageActivity activity;

    InfoCollectionUserInfoAction(InfoCollectionPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(UserInfoBean userInfoBean) {
        activity.userInfo = userInfoBean;
        LogUtils.logInfo("infoCollction " + userInfoBean.toString());
    }

}
