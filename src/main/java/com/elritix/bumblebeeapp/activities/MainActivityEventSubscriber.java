package com.elritix.bumblebeeapp.activities;

import android.content.Intent;
import android.text.TextUtils;

import com.elritix.bumblebeeapp.activities.h5.ActivityActivity;
import com.elritix.bumblebeeapp.beans.events.ActivityEvent;
import com.elritix.bumblebeeapp.eventbus.EventBus;

import rx.functions.Action1;

/**
 * Opens the promotion page of the splash image that was tapped; the sticky event is removed so
 * the page opens once.
 */
class MainActivityEventSubscriber implements Action1<ActivityEvent> {

    final MainActivity activity;

    MainActivityEventSubscriber(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(ActivityEvent event) {
        if (!TextUtils.isEmpty(event.activityUrl)) {
            EventBus.removeStickyEvent(ActivityEvent.class);
            activity.startActivity(new Intent(activity, ActivityActivity.class).putExtra("url", event.activityUrl));
        }
    }
}
