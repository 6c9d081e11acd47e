/*
 * Result subscriber for the password setup request: on success it logs, posts the returned user
 * info as a sticky event keyed by UserInfoBean, returns result code 1 with a "success" flag, and
 * closes the screen.
 */
package com.elritix.bumblebeeapp.activities.person;

import android.content.Intent;

import com.elritix.bumblebeeapp.beans.UserInfoBean;
import com.elritix.bumblebeeapp.eventbus.EventBus;
import com.elritix.bumblebeeapp.http.ApiException;
import com.elritix.bumblebeeapp.http.ResultSubscriber;
import com.elritix.bumblebeeapp.http.results.UserInfoResult;
import com.elritix.bumblebeeapp.util.LogUtils;

class SetPasswordCallback extends ResultSubscriber
{
    final SetPasswordActivity activity;

    SetPasswordCallback( SetPasswordActivity activity )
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
        // Only these two error codes produce a toast, each with its own message; any other code
        // shows nothing at all, and the two checks run independently.
        if(e.getCode().equals("1004")){
            activity.showToast( "该手机号已经注册" );
        }
        if(e.getCode().equals("0016")){
            activity.showToast("验证码错误");
        }
    }

    @Override
    public void onSuccess( Object o )
    {
        handleSuccess( ( UserInfoResult ) o );
    }

    public void handleSuccess( UserInfoResult result )
    {
        LogUtils.logInfo( "onSuccess" );
        EventBus.postStickyEvent( result,
            UserInfoBean.class );
        Intent intent = new Intent();
        intent.putExtra( "success",
            1 );
        activity.setResult( 1,
            intent );
        activity.finish();
    }
}
