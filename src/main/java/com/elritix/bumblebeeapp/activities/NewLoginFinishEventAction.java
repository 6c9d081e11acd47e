package com.elritix.bumblebeeapp.activities;

import com.elritix.bumblebeeapp.beans.events.FinishActivityEvent;

import rx.functions.Action1;

/**
 * Closes the login screen when a later step (WeChat phone binding) posts FinishActivityEvent.
 */
class NewLoginFinishEventAction implements Action1<FinishActivityEvent> {
    final NewLoginActivity activity;

    NewLoginFinishEventAction(NewLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(FinishActivityEvent event) {
        activity.finish();
    }
}
