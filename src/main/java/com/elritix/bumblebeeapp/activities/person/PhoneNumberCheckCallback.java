/*
 * Result subscriber that checks the exist flag for a phone number before a verification code is
 * requested; errors toast the API message.
 */
package com.elritix.bumblebeeapp.activities.person;

import android.widget.Toast;

import com.elritix.bumblebeeapp.http.ApiException;
import com.elritix.bumblebeeapp.http.ResultSubscriber;
import com.elritix.bumblebeeapp.http.results.ExistResult;

class PhoneNumberCheckCallback extends ResultSubscriber
{
    final PhoneBindActivity activity;

    PhoneNumberCheckCallback( PhoneBindActivity activity )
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
        handleExistResult( ( ExistResult ) o );
    }

    public void handleExistResult( ExistResult result )
    {
        // Only the exact string "false" leads to requesting a code; any other value, such as
        // "true" or "False", shows a long toast instead, and a null exist throws.
        if ( result.exist.equals( "false" ) )
        {
            activity.requestIdentifyCode();

        }
        else
        {
            Toast.makeText( activity,
                "手机号已经注册",
                Toast.LENGTH_LONG )
                .show();
        }
    }
}
