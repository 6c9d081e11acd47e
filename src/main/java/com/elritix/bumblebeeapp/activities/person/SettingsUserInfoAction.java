/*
 * RxJava action that stores the received UserInfoBean on the settings activity and then logs it
 * serialized to JSON, so the screen reads the latest value from that field.
 */
package com.elritix.bumblebeeapp.activities.person;

import com.elritix.bumblebeeapp.beans.UserInfoBean;
import com.elritix.bumblebeeapp.util.JsonUtils;
import com.elritix.bumblebeeapp.util.LogUtils;

import rx.functions.Action1;

class SettingsUserInfoAction implements Action1
{
    final SettingsActivity activity;

    SettingsUserInfoAction( SettingsActivity activity )
    {
        this.activity = activity;
    }

    public void setUserInfo( UserInfoBean userInfoBean )
    {
        activity.userInfo = userInfoBean;
        LogUtils.logInfo( "settingActivity " + JsonUtils.toJson( userInfoBean ) );
    }

    @Override
    public void call( Object o )
    {
        setUserInfo( ( UserInfoBean ) o );
    }
}
