/*
 * Takes each incoming chat message from an Rx stream, logs it with the current time in
 * milliseconds and passes it to the activity's addMessage.
 */
package com.elritix.bumblebeeapp.activities;

import com.elritix.bumblebeeapp.chat.message.ChatMessageBean;
import com.elritix.bumblebeeapp.util.LogUtils;

import rx.functions.Action1;

class ChatReceiveAction implements Action1<ChatMessageBean> {

    final ChatActivity activity;

    ChatReceiveAction(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(ChatMessageBean msg) {
        LogUtils.logInfo("receive:"+msg.toString()+System.currentTimeMillis());
        activity.addMessage(msg);

    }
}
