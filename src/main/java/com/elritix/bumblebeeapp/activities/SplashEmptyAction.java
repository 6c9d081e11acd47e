/*
 * Completion callback for a splash-screen stream that holds the activity but does nothing when
 * called.
 */
package com.elritix.bumblebeeapp.activities;

import rx.functions.Action0;

class SplashEmptyAction implements Action0 {

    final SplashActivity activity;

    SplashEmptyAction(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call() {
    }
}
