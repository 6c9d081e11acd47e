/*
 * Runs after WXBindActivity.checkRegistration asks whether the entered phone is already
 * registered. An unregistered number goes on to request a verification code; a registered one only
 * gets a toast.
 */
package com.elritix.bumblebeeapp.activities.account;

import com.elritix.bumblebeeapp.http.ApiException;
import com.elritix.bumblebeeapp.http.ResultSubscriber;
import com.elritix.bumblebeeapp.http.results.ExistResult;

class PhoneCheckSubscriber
        extends ResultSubscriber {
    final WXBindActivity activity;

    PhoneCheckSubscriber(final WXBindActivity wxBindActivity) {
        activity = wxBindActivity;
    }

    public void onPhoneChecked(final ExistResult existResult) {
        // exist is compared as text. Only the exact string "false" sends the code; "true" or any
        // other value shows the already-registered toast. A null exist throws NullPointerException
        // here.
        if (existResult.exist.equals("false")) {
            activity.sendVerificationCode();
        } else {
            activity.showToast("号码已被注册");
        }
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
        onPhoneChecked((ExistResult) object);
    }
}
