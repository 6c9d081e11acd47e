/*
 * Handles a click on the splash image. When the load listener holds a url, it posts that url as a
 * sticky ActivityEvent and then skips the splash; with a null url the click does nothing.
 */
package com.elritix.bumblebeeapp.activities;

import android.view.View;

import com.elritix.bumblebeeapp.beans.events.ActivityEvent;
import com.elritix.bumblebeeapp.eventbus.EventBus;

class SplashSkipOnClickListener implements View.OnClickListener {

    final SplashImageLoadListener listener;

    SplashSkipOnClickListener(SplashImageLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener.url != null ) {
            EventBus.postStickyEvent(new ActivityEvent(listener.url), ActivityEvent.class);
            listener.activity.skip();
        }
    }
}
