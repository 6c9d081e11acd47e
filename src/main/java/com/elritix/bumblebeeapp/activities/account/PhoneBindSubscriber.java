/*
 * Completes the phone-binding request made by WXSetPwActivity.submit. A successful bind yields a
 * UserInfoResult. That result is broadcast as a LoginEvent and as the sticky UserInfoBean. The
 * subscriber then either opens MainActivity or posts a FinishActivityEvent, sets result code 1
 * with success=1, and finishes the activity. A failure only shows the error message.
 */
package com.elritix.bumblebeeapp.activities.account;

import android.content.Intent;

import com.elritix.bumblebeeapp.activities.MainActivity;
import com.elritix.bumblebeeapp.beans.UserInfoBean;
import com.elritix.bumblebeeapp.beans.events.FinishActivityEvent;
import com.elritix.bumblebeeapp.beans.events.LoginEvent;
import com.elritix.bumblebeeapp.eventbus.EventBus;
import com.elritix.bumblebeeapp.http.ApiException;
import com.elritix.bumblebeeapp.http.ResultSubscriber;
import com.elritix.bumblebeeapp.http.results.UserInfoResult;

class PhoneBindSubscriber
        extends ResultSubscriber {
    final WXSetPwActivity activity;

    PhoneBindSubscriber(final WXSetPwActivity wxSetPwActivity) {
        activity = wxSetPwActivity;
    }

    public void onPhoneBound(final UserInfoResult userInfoResult) {
        activity.showToast("手机号绑定成功");

        // The login event carries the token, id and chat credentials from the result. The sticky
        // post that follows lets later observers of UserInfoBean receive the same object.
        EventBus.postEvent(new LoginEvent(userInfoResult.token, userInfoResult.id, userInfoResult.chatId, userInfoResult.chatPassword), LoginEvent.class);

        EventBus.postStickyEvent(userInfoResult, UserInfoBean.class);

        // type is copied from the Intent extras that WXBindActivity passes. A value of 1 opens
        // MainActivity; any other value, such as the default 0, posts FinishActivityEvent instead.
        if (activity.type == 1) {
            activity.startActivity(new Intent(activity, MainActivity.class));
        } else {
            EventBus.postEvent(new FinishActivityEvent(), FinishActivityEvent.class);
        }

        // WXBindActivity.onActivityResult finishes itself when resultCode is 1 and the success
        // extra equals 1, so both screens close together.
        Intent intent = new Intent(activity, WXBindActivity.class);
        intent.putExtra("success", 1);
        activity.setResult(1, intent);

        activity.finish();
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
        onPhoneBound((UserInfoResult) object);
    }
}
