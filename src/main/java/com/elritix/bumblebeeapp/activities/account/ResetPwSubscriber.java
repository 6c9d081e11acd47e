/*
 * Handles the reply to a password reset from ResetPWActivity. On success it shows a toast and
 * posts a RegisterEvent with the phone and new password. It then returns result code 1 with
 * success=1 and finishes the activity.
 */
package com.elritix.bumblebeeapp.activities.account;

import android.content.Intent;

import com.elritix.bumblebeeapp.beans.events.RegisterEvent;
import com.elritix.bumblebeeapp.eventbus.EventBus;
import com.elritix.bumblebeeapp.http.ApiException;
import com.elritix.bumblebeeapp.http.EmptyResult;
import com.elritix.bumblebeeapp.http.ResultSubscriber;

class ResetPwSubscriber
        extends ResultSubscriber {
    final ResetPWActivity activity;

    ResetPwSubscriber(final ResetPWActivity resetPWActivity) {
        activity = resetPWActivity;
    }

    public void onResetSuccess(final EmptyResult empty) {
        activity.showToast("重置成功");

        // phone and newPassword are read from the activity at this point, so they must still hold
        // the values that were submitted.
        EventBus.postEvent(new RegisterEvent(activity.phone, activity.newPassword), RegisterEvent.class);

        // The result Intent carries no target, only the success extra. The caller reads result
        // code 1 and success equal to 1.
        Intent intent = new Intent();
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
        onResetSuccess((EmptyResult) object);
    }
}
