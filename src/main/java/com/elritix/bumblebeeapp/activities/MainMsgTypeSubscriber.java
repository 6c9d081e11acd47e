package com.elritix.bumblebeeapp.activities;

import android.view.View;

import com.elritix.bumblebeeapp.beans.events.MsgTypeEvent;

import rx.functions.Action1;

/**
 * Keeps the latest counts and shows the unread count of the Haitao assistant (key 1) on the chat
 * tab; no unread messages hide the badge.
 */
class MainMsgTypeSubscriber implements Action1<MsgTypeEvent> {

    final MainActivity activity;

    MainMsgTypeSubscriber(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(MsgTypeEvent event) {
        activity.msgCache = event;
        activity.messageCount = event.get(1);
        activity.messagecount.setText(String.valueOf(activity.messageCount.count));
        activity.messagecount.setVisibility(activity.messageCount.count > 0 ? View.VISIBLE : View.GONE);
    }
}
