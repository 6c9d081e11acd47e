/*
 * RxJava action that stores each received UserInfoBean on the password setup activity, replacing
 * whatever value was held there before.
 */
package com.elritix.bumblebeeapp.activities.person;

import com.elritix.bumblebeeapp.beans.UserInfoBean;

import rx.functions.Action1;

class SetPasswordUserInfoAction implements Action1
{
    final SetPasswordActivity activity;


    SetPasswordUserInfoAction( SetPasswordActivity activity )
    {
        this.activity = activity;
    }

    public void setUserInfo( UserInfoBean userInfoBean )
    {
        activity.userInfo = userInfoBean;
    }

    @Override
    public void call( Object o )
    {
        setUserInfo( ( UserInfoBean ) o );
    }
}
