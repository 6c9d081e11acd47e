/*
 * Receives the user info emitted to the activity, replaces the activity's userInfo with it and
 * logs its text form; a null bean throws at toString.
 */
package com.elritix.bumblebeeapp.activities.person;

import com.elritix.bumblebeeapp.beans.UserInfoBean;
import com.elritix.bumblebeeapp.util.LogUtils;

import rx.functions.Action1;

class PersonInfoUserLoadAction implements Action1<UserInfoBean> {

	final PersonInfoActivity activity;

	PersonInfoUserLoadAction(PersonInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void call(UserInfoBean userInfoBean) {
		activity.userInfo = userInfoBean;
        LogUtils.logInfo(userInfoBean.toString());

	}
}
