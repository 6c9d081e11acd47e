/*
 * Copies the avatar of each received UserInfoBean into ChatActivity.groupKey, replacing any
 * earlier value.
 */
package com.elritix.bumblebeeapp.activities;

import com.elritix.bumblebeeapp.beans.UserInfoBean;

import rx.functions.Action1;

class UserAvatarAction implements Action1<UserInfoBean> {
    final ChatActivity activity;

    UserAvatarAction(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(UserInfoBean userInfoBean) {
        onUserInfo(userInfoBean);
    }

    public void onUserInfo(UserInfoBean userInfoBean) {
        activity.groupKey = userInfoBean.avatar;
    }
}
