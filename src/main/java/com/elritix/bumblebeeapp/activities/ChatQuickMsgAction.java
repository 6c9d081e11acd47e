/*
 * Fills the chat input box with a quick-reply text chosen elsewhere, unless that text is already
 * in the box.
 */
package com.elritix.bumblebeeapp.activities;

import com.elritix.bumblebeeapp.beans.events.QuickMsgEvent;
import com.elritix.bumblebeeapp.util.LogUtils;

import rx.functions.Action1;

class ChatQuickMsgAction implements Action1<QuickMsgEvent> {

    final ChatActivity activity;

    ChatQuickMsgAction(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(QuickMsgEvent quickMsgEvent) {
        LogUtils.logInfo("----QuickMsgEvent"+quickMsgEvent.msg);
        // The contains check stops a repeated event from setting the same text again.
        if(activity.inputLayout.getEditText().contains(quickMsgEvent.msg)) {
            return;
        }
        activity.inputLayout.setEditText(quickMsgEvent.msg);
    }
}
