package com.elritix.bumblebeeapp.im;

import com.elritix.bumblebeeapp.beans.events.MsgTypeEvent;

import rx.functions.Action1;

/**
 * Keeps ChatEventListener's copy in sync with the latest sticky MsgTypeEvent, so unread counts
 * build on the posted totals.
 */
class MsgTypeSubscriber implements Action1<MsgTypeEvent> {

    final ChatEventListener listener;
    MsgTypeSubscriber(ChatEventListener listener){
        this.listener = listener;
    }

    @Override
    public void call(MsgTypeEvent msgTypeEvent) {
        onMsgTypeEvent(msgTypeEvent);
    }

    public void onMsgTypeEvent(MsgTypeEvent msgTypeEvent) {
        listener.msgTypeEvent = msgTypeEvent;
    }
}
