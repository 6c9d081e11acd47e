package com.elritix.bumblebeeapp.activities;

import com.elritix.bumblebeeapp.beans.events.FinishActivityEvent;

import rx.functions.Action1;

/**
 * Closes the location screen when the address search has picked a place.
 */
class LocationFinishSubscriber implements Action1<FinishActivityEvent> {
    final LocationActivity activity;

    LocationFinishSubscriber(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(FinishActivityEvent event) {
        activity.finish();
    }
}
