/*
 * Carries one message string, null when built without arguments.
 */
package com.elritix.bumblebeeapp.beans.events;

/**
 * 快捷回复
 */
public class QuickMsgEvent {
    public String  msg;

    public QuickMsgEvent(){}
    public QuickMsgEvent(String msg){
        this.msg = msg;
    }
}
