package com.elritix.bumblebeeapp.wxapi;

import android.widget.Toast;

import com.elritix.bumblebeeapp.application.SGApplication;
import com.elritix.bumblebeeapp.beans.UserInfoBean;
import com.elritix.bumblebeeapp.eventbus.EventBus;
import com.elritix.bumblebeeapp.http.ApiException;
import com.elritix.bumblebeeapp.http.ResultSubscriber;
import com.elritix.bumblebeeapp.http.results.UserInfoResult;

/**
 * The WeChat bind asked from the settings: the refreshed user goes out sticky, as after the unbind.
 */
class WXOpenBindSubscriber extends ResultSubscriber<UserInfoResult> {

    @Override
    public void onSuccess(UserInfoResult result) {
        EventBus.postStickyEvent(result, UserInfoBean.class);
    }

    @Override
    public void onError(ApiException e) {
        Toast.makeText(SGApplication.getAppContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCompleted() {
    }
}
