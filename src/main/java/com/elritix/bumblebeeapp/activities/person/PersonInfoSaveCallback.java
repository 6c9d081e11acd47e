/*
 * Receives the result of saving the person's info. Success only writes a log line and leaves the
 * screen as it is. An error shows the API message as a toast.
 */
package com.elritix.bumblebeeapp.activities.person;

import com.elritix.bumblebeeapp.http.ApiException;
import com.elritix.bumblebeeapp.http.EmptyResult;
import com.elritix.bumblebeeapp.http.ResultSubscriber;
import com.elritix.bumblebeeapp.util.LogUtils;

class PersonInfoSaveCallback extends ResultSubscriber<EmptyResult> {

	final PersonInfoActivity activity;

	PersonInfoSaveCallback(PersonInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(EmptyResult emptyResult) {
        LogUtils.logInfo("onSuccess");
	}

	@Override
	public void onError(ApiException apiException) {
		activity.showToast(apiException.getMessage());
	}

	@Override
	public void onCompleted() {

	}
}
