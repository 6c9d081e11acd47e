/*
 * Handles the result of a feedback submission for its activity. On success it shows a confirmation
 * toast and finishes the screen. On error it toasts the exception message and keeps the form open.
 */
package com.elritix.bumblebeeapp.activities.person;

import com.elritix.bumblebeeapp.http.ApiException;
import com.elritix.bumblebeeapp.http.EmptyResult;
import com.elritix.bumblebeeapp.http.ResultSubscriber;

class FeedBackCallback extends ResultSubscriber<EmptyResult> {

	final FeedBackActivity activity;

	FeedBackCallback(FeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(EmptyResult emptyResult) {
		activity.showToast("提交成功");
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
