/*
 * Result subscriber for the first phone binding step: a failure toasts the API message, while
 * success opens the password setup screen with the activity's phone as "number" and request code
 * 1.
 */
package com.elritix.bumblebeeapp.activities.person;

import android.content.Intent;

import com.elritix.bumblebeeapp.http.ApiException;
import com.elritix.bumblebeeapp.http.EmptyResult;
import com.elritix.bumblebeeapp.http.ResultSubscriber;

class PhoneBindNextCallback extends ResultSubscriber
{
    final PhoneBindActivity activity;

    PhoneBindNextCallback( PhoneBindActivity activity )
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
        handleSuccess( ( EmptyResult ) o );
    }

    public void handleSuccess( EmptyResult result )
    {
        // This screen is not finished here, so it stays below the password screen while that
        // screen is open.
        Intent intent = new Intent( activity,
            SetPasswordActivity.class );
        intent.putExtra( "number",
            activity.phone );
        activity.startActivityForResult( intent,
            1 );
    }
}
