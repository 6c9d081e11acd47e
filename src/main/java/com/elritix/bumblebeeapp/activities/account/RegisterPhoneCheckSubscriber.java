/*
 * Decides whether RegisterGetCodeAcitivity may request a code. The number must not be registered
 * yet, so exist equal to "false" triggers requestSmsCode. Any other answer shows a toast that
 * points the user to password recovery.
 */
package com.elritix.bumblebeeapp.activities.account;

import com.elritix.bumblebeeapp.http.ApiException;
import com.elritix.bumblebeeapp.http.ResultSubscriber;
import com.elritix.bumblebeeapp.http.results.ExistResult;

class RegisterPhoneCheckSubscriber
        extends ResultSubscriber {
    final RegisterGetCodeAcitivity activity;

    RegisterPhoneCheckSubscriber(final RegisterGetCodeAcitivity registerGetCodeAcitivity) {
        activity = registerGetCodeAcitivity;
    }

    public void onPhoneChecked(final ExistResult existResult) {
        // The comparison is an exact string match, so "False" or "true" both take the else branch.
        // A null exist throws NullPointerException.
        if (existResult.exist.equals("false")) {
            activity.requestSmsCode();
        } else {
            activity.showToast("手机号已被注册,找回密码重新登陆");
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
