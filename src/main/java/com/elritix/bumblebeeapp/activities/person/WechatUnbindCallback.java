/*
 * Result subscriber for the unbind request: a failure toasts the API message, while success shows
 * a toast, posts the returned user info as a sticky UserInfoBean event, and then refreshes the
 * activity's account items.
 */
package com.elritix.bumblebeeapp.activities.person;

import com.elritix.bumblebeeapp.beans.UserInfoBean;
import com.elritix.bumblebeeapp.eventbus.EventBus;
import com.elritix.bumblebeeapp.http.ApiException;
import com.elritix.bumblebeeapp.http.ResultSubscriber;
import com.elritix.bumblebeeapp.http.results.UserInfoResult;

class WechatUnbindCallback extends ResultSubscriber
{
    final SettingsActivity activity;

    WechatUnbindCallback( SettingsActivity activity )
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
        // The success value is cast to UserInfoResult, so any other result type throws
        // ClassCastException here.
        handleUnbindSuccess( ( UserInfoResult ) o );
    }

    public void handleUnbindSuccess( UserInfoResult result )
    {
        activity.showToast( "微信号解绑成功" );
        EventBus.postStickyEvent( result, UserInfoBean.class );
        activity.refreshAccountItems();
    }
}
