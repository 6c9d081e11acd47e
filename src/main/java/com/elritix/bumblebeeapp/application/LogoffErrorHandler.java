/*
 * Receives errors from AppManager's LogoffEvent subscription and passes them to handleError, whose
 * body takes no action.
 */
package com.elritix.bumblebeeapp.application;

import rx.functions.Action1;

class LogoffErrorHandler implements Action1<Throwable> {
    final AppManager appManager;

    LogoffErrorHandler(AppManager appManager) {
        this.appManager = appManager;
    }

    @Override
    public void call(Throwable error) {
        handleError((Throwable)error);
    }

    public void handleError(Throwable error) {

    }
}
