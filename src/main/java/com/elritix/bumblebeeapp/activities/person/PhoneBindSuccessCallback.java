/*
 * Result subscriber for the final phone binding call: errors toast the API message; success logs,
 * copies the bound phone into the activity's user info, returns result code 1 with a "success"
 * flag, and closes.
 */
package com.elritix.bumblebeeapp.activities.person;

import android.content.Intent;

import com.elritix.bumblebeeapp.http.ApiException;
import com.elritix.bumblebeeapp.http.EmptyResult;
import com.elritix.bumblebeeapp.http.ResultSubscriber;
import com.elritix.bumblebeeapp.util.LogUtils;

class PhoneBindSuccessCallback extends ResultSubscriber
{
    final PhoneBindActivity activity;

    PhoneBindSuccessCallback( PhoneBindActivity activity )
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
        handleBindSuccess( ( EmptyResult ) o );
    }

    public void handleBindSuccess( EmptyResult result )
    {
        LogUtils.logInfo( "onSuccess" );
        // userInfo must already be set, for example by PhoneBindUserInfoAction; if it is still
        // null, this line throws.
        activity.userInfo.phone = activity.phone;
        Intent intent = new Intent();
        intent.putExtra( "success",
            1 );
        activity.setResult( 1,
            intent );
        activity.finish();
    }
}
