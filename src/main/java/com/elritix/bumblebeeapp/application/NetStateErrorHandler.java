/*
 * Receives errors from AppManager's NetStateEvent subscription and passes them to handleError,
 * whose body takes no action.
 */
package com.elritix.bumblebeeapp.application;

import rx.functions.Action1;

class NetStateErrorHandler implements Action1<Throwable> {
    final AppManager appManager;

    NetStateErrorHandler(AppManager appManager) {
        this.appManager = appManager;
    }

    @Override
    public void call(Throwable error) {
        handleError((Throwable)error);
    }

    public void handleError(Throwable error) {

    }
}
