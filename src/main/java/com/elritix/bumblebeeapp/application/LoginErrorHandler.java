/*
 * Receives errors from AppManager's LoginEvent subscription and writes each error's message to the
 * log after a fixed prefix.
 */
package com.elritix.bumblebeeapp.application;

import com.elritix.bumblebeeapp.util.LogUtils;

import rx.functions.Action1;

class LoginErrorHandler implements Action1<Throwable> {
    final AppManager appManager;

    LoginErrorHandler(AppManager appManager) {
        this.appManager = appManager;
    }

    @Override
    public void call(Throwable e) {
        logLoginError((Throwable) e);
    }

    public void logLoginError(Throwable e) {
        LogUtils.logInfo("----------lis login" + e.getMessage());
    }
}
