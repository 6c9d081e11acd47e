/*
 * Result subscriber for a settings request that returns an empty result: a failure toasts the API
 * message, and success only writes a log line.
 */
package com.elritix.bumblebeeapp.activities.person;

import com.elritix.bumblebeeapp.http.ApiException;
import com.elritix.bumblebeeapp.http.EmptyResult;
import com.elritix.bumblebeeapp.http.ResultSubscriber;
import com.elritix.bumblebeeapp.util.LogUtils;

class SettingsLogCallback extends ResultSubscriber
{
    final SettingsActivity activity;

    SettingsLogCallback( SettingsActivity activity )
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

    /**
     * Nothing on the screen changes on success; the user sees feedback only when the request
     * fails.
     */
    public void handleSuccess( EmptyResult result )
    {
        LogUtils.logInfo( "onSuccess" );
    }
}
