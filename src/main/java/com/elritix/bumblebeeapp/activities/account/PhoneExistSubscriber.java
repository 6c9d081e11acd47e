/*
 * Checks a phone number for GetPwforCodeActivity before a code is requested, with the opposite
 * rule to registration. A number that already exists goes on to requestSmsCode, and an unknown
 * number only shows a toast.
 */
package com.elritix.bumblebeeapp.activities.account;

import android.util.Log;

import com.elritix.bumblebeeapp.http.ApiException;
import com.elritix.bumblebeeapp.http.ResultSubscriber;
import com.elritix.bumblebeeapp.http.results.ExistResult;

class PhoneExistSubscriber
        extends ResultSubscriber {
    final GetPwforCodeActivity activity;

    PhoneExistSubscriber(final GetPwforCodeActivity getPwforCodeActivity) {
        activity = getPwforCodeActivity;
    }

    public void onPhoneChecked(final ExistResult existResult) {
        // Logs the raw exist string under a fixed tag before branching on it.
        Log.i("-phoneregister-", existResult.exist);
        // Only the exact string "false" counts as unregistered; every other value, for example
        // "true", continues to requestSmsCode.
        if (existResult.exist.equals("false")) {
            activity.showToast("手机号还未注册");
        } else {
            activity.requestSmsCode();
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
