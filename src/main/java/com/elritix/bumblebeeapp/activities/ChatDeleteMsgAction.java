/*
 * Reacts to a delete-message event by taking that message out of the chat list the activity shows.
 */
package com.elritix.bumblebeeapp.activities;

import com.elritix.bumblebeeapp.beans.events.DeleteMsgEvent;
import com.elritix.bumblebeeapp.util.LogUtils;

import rx.functions.Action1;

class ChatDeleteMsgAction implements Action1<DeleteMsgEvent> {

    final ChatActivity activity;

    ChatDeleteMsgAction(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(DeleteMsgEvent event) {
        LogUtils.logInfo("deleteMsgListener");
        // removeMessage must run first, because the index it returns is the row that
        // notifyItemRemoved animates away.
        activity.adapter.notifyItemRemoved(activity.adapter.removeMessage(event.event));
    }
}
