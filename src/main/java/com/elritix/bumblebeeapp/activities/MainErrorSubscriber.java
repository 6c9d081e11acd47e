/*
 * Receives a Throwable from a MainActivity stream and passes a prefixed message to
 * LogUtils.logInfo, taking no other action.
 */
package com.elritix.bumblebeeapp.activities;

import com.elritix.bumblebeeapp.util.LogUtils;

import rx.functions.Action1;

/**
 * Only logs an error of the skip stream.
 */
class MainErrorSubscriber implements Action1<Throwable> {

    final MainActivity activity;

    MainErrorSubscriber(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Throwable throwable) {
        // A throwable with no message logs "main skip error null", since string concatenation
        // turns null into "null".
        LogUtils.logInfo("main skip error " + throwable.getMessage());
    }
}
