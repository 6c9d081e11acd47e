/*
 * Reuses DeleteMsgEvent's message field and constructors; only its type differs from a delete.
 */
package com.elritix.bumblebeeapp.beans.events;

import com.elritix.bumblebeeapp.chat.message.ChatMessageBean;

/**
 * 发送消息
 */
public class SendMsgEvent extends DeleteMsgEvent {

    public SendMsgEvent(){

    }
    public SendMsgEvent(ChatMessageBean event) {
        super(event);
    }
}
