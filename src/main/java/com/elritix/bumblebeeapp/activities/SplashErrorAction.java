/*
 * Error callback for the splash screen's Rx streams; a throwable passed in is dropped, neither
 * logged nor rethrown.
 */
package com.elritix.bumblebeeapp.activities;

import rx.functions.Action1;

class SplashErrorAction implements Action1<Throwable> {

    final SplashActivity activity;

    SplashErrorAction(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Throwable throwable) {
        // ignored
    }
}
