/*
 * Rx error callback for the login screen. call hands the throwable to ignoreError, whose empty
 * body drops it.
 */
package com.elritix.bumblebeeapp.activities;

import rx.functions.Action1;

class NewLoginErrorAction implements Action1<Throwable> {
    final NewLoginActivity activity;

    NewLoginErrorAction(NewLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Throwable throwable) {
        ignoreError(throwable);
    }

    public void ignoreError(Throwable throwable) {
    }
}
