/*
 * Sends the message carried by a send event through the chat activity after stamping it with the
 * current time.
 */
package com.elritix.bumblebeeapp.activities;

import com.elritix.bumblebeeapp.beans.events.SendMsgEvent;

import rx.functions.Action1;

class ChatSendMsgAction implements Action1<SendMsgEvent> {

    final ChatActivity activity;

    ChatSendMsgAction(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(SendMsgEvent event) {
        event.event.setTime(System.currentTimeMillis());
        activity.sendMessage(event.event);
    }
}
