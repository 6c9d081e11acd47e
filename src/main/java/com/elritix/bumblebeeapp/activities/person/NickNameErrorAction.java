/*
 * RxJava error callback for ChangeNickNameActivity; call passes each Throwable it receives to
 * handleError.
 */
package com.elritix.bumblebeeapp.activities.person;

import rx.functions.Action1;

class NickNameErrorAction implements Action1<Throwable> {
    final ChangeNickNameActivity activity;

    NickNameErrorAction(ChangeNickNameActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings(value = "unused")
    public void handleError(Throwable throwable) {
    }

    @Override
    public void call(Throwable throwable) {
        handleError(throwable);
    }
}
