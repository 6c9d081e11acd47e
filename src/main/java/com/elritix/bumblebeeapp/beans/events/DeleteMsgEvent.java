/*
 * Carries the ChatMessageBean to delete; SendMsgEvent extends it, so both share the event field
 * and constructors.
 */
package com.elritix.bumblebeeapp.beans.events;

import com.elritix.bumblebeeapp.chat.message.ChatMessageBean;

/**
 * 删除消息
 */
public class DeleteMsgEvent extends Event {
    public ChatMessageBean event;


    public DeleteMsgEvent(){}
    public DeleteMsgEvent(ChatMessageBean event) {
        this.event = event;
    }


}
