/*
 * Error action for the message count subscription of MainActivity; it prefixes the message and
 * hands it to LogUtils.logInfo.
 */
package com.elritix.bumblebeeapp.activities;

import com.elritix.bumblebeeapp.util.LogUtils;

import rx.functions.Action1;

/**
 * Only logs an error of the message count stream.
 */
class MainLogErrorSubscriber implements Action1<Throwable> {

    final MainActivity activity;

    MainLogErrorSubscriber(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Throwable throwable) {
        // A null message still logs, as "main msg error null".
        LogUtils.logInfo("main msg error " + throwable.getMessage());
    }
}
