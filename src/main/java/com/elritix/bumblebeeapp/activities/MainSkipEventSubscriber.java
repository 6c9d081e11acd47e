package com.elritix.bumblebeeapp.activities;

import com.elritix.bumblebeeapp.beans.events.SkipEvent;

import rx.functions.Action1;

/**
 * Selects the tab named by the event (ChatActivity sends tab 0 when it closes).
 */
class MainSkipEventSubscriber implements Action1<SkipEvent> {

    final MainActivity activity;

    MainSkipEventSubscriber(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(SkipEvent event) {
        activity.selectTab(event.tab);
    }
}
