/*
 * Reports the result of a password change to its activity. On success it shows a confirmation
 * toast and closes the screen. On error it shows the API message and leaves the screen open, so
 * the user can try again.
 */
package com.elritix.bumblebeeapp.activities.person;

import com.elritix.bumblebeeapp.http.ApiException;
import com.elritix.bumblebeeapp.http.EmptyResult;
import com.elritix.bumblebeeapp.http.ResultSubscriber;

class ChangePasswordCallback extends ResultSubscriber<EmptyResult> {

	final ChangePasswdAcitivity activity;

	ChangePasswordCallback(ChangePasswdAcitivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(EmptyResult emptyResult) {
		activity.showToast("密码修改成功");
		activity.finish();
	}

	@Override
	public void onError(ApiException apiException) {
		activity.showToast(apiException.getMessage());
	}

	@Override
	public void onCompleted() {

	}
}
