/*
 * Delivers the app config request result to the splash screen; a failed request calls handleConfig
 * with null, so handleConfig runs in both cases and must accept null.
 */
package com.elritix.bumblebeeapp.activities;

import com.elritix.bumblebeeapp.http.ResultSubscriber;
import com.elritix.bumblebeeapp.http.ApiException;
import com.elritix.bumblebeeapp.http.results.AppConfigBean;

class SplashInfoErrorSubscriber extends ResultSubscriber<AppConfigBean> {

    final SplashActivity activity;

    SplashInfoErrorSubscriber(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AppConfigBean info) {
        activity.handleConfig(info);
    }

    @Override
    public void onError(ApiException e) {

        activity.handleConfig(null);
    }

    @Override
    public void onCompleted() {

    }

}
