/*
 * Takes a new avatar path, stores it in the activity's user info, asks the activity to reload the
 * avatar, then logs the path.
 */
package com.elritix.bumblebeeapp.activities.person;

import com.elritix.bumblebeeapp.util.LogUtils;

import rx.functions.Action1;

class PersonInfoAvatarAction implements Action1<String> {

	final PersonInfoActivity activity;

	PersonInfoAvatarAction(PersonInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void call(String avatarPath) {
        activity.userInfo.avatar = avatarPath;
        activity.loadAvatar();
        LogUtils.logInfo(avatarPath);
	}
}
