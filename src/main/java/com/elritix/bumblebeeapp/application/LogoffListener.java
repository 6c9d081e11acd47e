/*
 * On a LogoffEvent, clears the login through AppManager.logout and, when the event type is 1,
 * shows the event's message in TipActivity.
 */
package com.elritix.bumblebeeapp.application;

import android.content.Intent;

import com.elritix.bumblebeeapp.activities.TipActivity;
import com.elritix.bumblebeeapp.beans.events.LogoffEvent;

import rx.functions.Action1;

class LogoffListener implements Action1<Object> {
    final AppManager appManager;

    LogoffListener(AppManager appManager) {
        this.appManager = appManager;
    }

    @Override
    public void call(Object event) {
        onLogoff((LogoffEvent) event);
    }

    public void onLogoff(LogoffEvent event) {
        appManager.logout();
        if (event.type == 1) {
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started through the
            // application context, not an Activity.
            AppManager.appContext.startActivity(new Intent(AppManager.appContext, TipActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("msg", event.msg));
        }
    }
}
