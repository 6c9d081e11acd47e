package com.elritix.bumblebeeapp.activities;

import com.elritix.bumblebeeapp.util.LogUtils;

import rx.functions.Action1;

/**
 * An error on the finish event stream is only logged.
 */
class LocationErrorSubscriber implements Action1<Throwable> {
    final LocationActivity activity;

    LocationErrorSubscriber(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Throwable throwable) {
        LogUtils.logInfo(throwable.getMessage());
    }
}
