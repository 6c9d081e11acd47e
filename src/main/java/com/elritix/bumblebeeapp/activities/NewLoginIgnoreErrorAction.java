/*
 * Rx error callback that passes each throwable to ignoreError; the method does nothing, so the
 * error has no effect.
 */
package com.elritix.bumblebeeapp.activities;

import rx.functions.Action1;

class NewLoginIgnoreErrorAction implements Action1<Throwable> {
    final NewLoginActivity activity;

    NewLoginIgnoreErrorAction(NewLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Throwable throwable) {
        ignoreError(throwable);
    }

    public void ignoreError(Throwable throwable) {
    }
}
