/*
 * Serves as the error handler for an Rx subscription; it writes the throwable's message to the
 * info log and shows nothing to the user.
 */
package com.elritix.bumblebeeapp.activities.person;

import com.elritix.bumblebeeapp.util.LogUtils;

import rx.functions.Action1;

class PersonInfoLogErrorAction implements Action1<Throwable> {

    final PersonInfoActivity activity;

    PersonInfoLogErrorAction(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Throwable error) {
        LogUtils.logInfo(error.getMessage());
    }

}
