/*
 * Receives connection state events for the chat screen; its handler keeps a reference to the
 * activity but takes no action on the event.
 */
package com.elritix.bumblebeeapp.activities;

import com.elritix.bumblebeeapp.beans.events.EasemobStateEvent;

import rx.functions.Action1;

class ChatEasemobStateAction implements Action1<EasemobStateEvent> {

    final ChatActivity activity;

    ChatEasemobStateAction(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(EasemobStateEvent easemobStateEvent) {

    }
}
