/*
 * Handles the result of a code request made from GetPwforCodeActivity. A success shows a fixed
 * toast and starts that activity's countDown. Errors are reported as a toast of the ApiException
 * message.
 */
package com.elritix.bumblebeeapp.activities.account;

import com.elritix.bumblebeeapp.http.ApiException;
import com.elritix.bumblebeeapp.http.EmptyResult;
import com.elritix.bumblebeeapp.http.ResultSubscriber;

class GetPwCodeSubscriber
        extends ResultSubscriber {
    final GetPwforCodeActivity activity;

    GetPwCodeSubscriber(final GetPwforCodeActivity getPwforCodeActivity) {
        activity = getPwforCodeActivity;
    }

    public void onCodeSent(final EmptyResult empty) {
        activity.showToast("验证码已发送");
        // countDown is started only on this success path; onError leaves it untouched.
        activity.countDown.start();
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(final ApiException apiException) {
        activity.showToast(apiException.getMessage());
    }

    @Override
    public void onSuccess(final Object object) {
        onCodeSent((EmptyResult) object);
    }
}
