/*
 * Stores the latest per-group message counts on the chat activity and clears the unread count for
 * the group this screen shows.
 */
package com.elritix.bumblebeeapp.activities;

import com.elritix.bumblebeeapp.beans.MessageCount;
import com.elritix.bumblebeeapp.beans.events.MsgTypeEvent;
import com.elritix.bumblebeeapp.util.LogUtils;

import rx.functions.Action1;

class ChatMsgTypeAction implements Action1<MsgTypeEvent> {

    final ChatActivity activity;

    ChatMsgTypeAction(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(MsgTypeEvent msgTypeEvent) {
        LogUtils.logInfo("---------lastServiceInfo");
        activity.msgTypeEvent = msgTypeEvent;
        MessageCount count = activity.msgTypeEvent.get(activity.groupType);
        // The count of the group on screen is zeroed, and the entry then goes back into the event
        // through put.
        count.count = 0;
        activity.msgTypeEvent.put(count);

    }
}
