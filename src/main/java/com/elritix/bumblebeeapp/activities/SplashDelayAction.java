/*
 * Timer callback for the splash screen: when the delay emits its tick, the value is ignored and
 * navigateNext runs.
 */
package com.elritix.bumblebeeapp.activities;

import rx.functions.Action1;

class SplashDelayAction implements Action1<Long> {

    final SplashActivity activity;

    SplashDelayAction(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Long tick) {
        activity.navigateNext();
    }
}
