/*
 * Result subscriber for sending a verification code: a failure toasts the API message, while
 * success shows a toast and starts the activity's countdown timer.
 */
package com.elritix.bumblebeeapp.activities.person;

import com.elritix.bumblebeeapp.http.ApiException;
import com.elritix.bumblebeeapp.http.EmptyResult;
import com.elritix.bumblebeeapp.http.ResultSubscriber;

class VerifyCodeCallback extends ResultSubscriber
{
    final PhoneBindActivity activity;

    VerifyCodeCallback( PhoneBindActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onCompleted()
    {
    }

    @Override
    public void onError( ApiException e )
    {
        activity.showToast( e.getMessage() );
    }

    @Override
    public void onSuccess( Object o )
    {
        handleCodeSent( ( EmptyResult ) o );
    }

    public void handleCodeSent( EmptyResult result )
    {
        activity.showToast( "验证码已发送" );
        // countDownTimer must be created before this callback runs, otherwise this line throws.
        activity.countDownTimer.start();
    }
}
