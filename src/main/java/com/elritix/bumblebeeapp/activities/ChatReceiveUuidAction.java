/*
 * Handles a chat message from an Rx stream: it records the message's uuid as the activity's
 * userKey, then sends the message through the activity.
 */
package com.elritix.bumblebeeapp.activities;

import com.elritix.bumblebeeapp.chat.message.ChatMessageBean;
import com.elritix.bumblebeeapp.util.LogUtils;

import rx.functions.Action1;

class ChatReceiveUuidAction implements Action1<ChatMessageBean> {

    final ChatActivity activity;

    ChatReceiveUuidAction(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(ChatMessageBean chatMessageBean) {
        LogUtils.logInfo("receive:"+chatMessageBean.toString()+System.currentTimeMillis());
        // userKey is updated before sendMessage, so anything that reads it during the send sees
        // this message's uuid.
        activity.userKey = chatMessageBean.getUuid();

        activity.sendMessage(chatMessageBean);


    }
}
