/*
 * Passes a loaded app config to the splash screen's handleConfig; on an API error nothing is
 * called, so handleConfig only runs when a config arrives.
 */
package com.elritix.bumblebeeapp.activities;

import com.elritix.bumblebeeapp.http.ResultSubscriber;
import com.elritix.bumblebeeapp.http.ApiException;
import com.elritix.bumblebeeapp.http.results.AppConfigBean;

class SplashInfoSubscriber extends ResultSubscriber<AppConfigBean> {

    final SplashActivity activity;

    SplashInfoSubscriber(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AppConfigBean info) {
        activity.handleConfig(info);
    }

    @Override
    public void onError(ApiException e) {

    }

    @Override
    public void onCompleted() {

    }

}
