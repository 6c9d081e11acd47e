/*
 * Error callback for a HomeFragment Rx subscription that only logs the throwable's message; by the
 * RxJava contract that stream has then ended and delivers nothing more.
 */
package com.elritix.bumblebeeapp.fragments.tab;

import com.elritix.bumblebeeapp.util.LogUtils;

import rx.functions.Action1;

class HomeErrorAction implements Action1<Throwable> {
    final HomeFragment fragment;

    HomeErrorAction(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Throwable throwable) {
        handleError(throwable);
    }

    public void handleError(Throwable throwable) {
        LogUtils.logInfo(throwable.getMessage());
    }
}
