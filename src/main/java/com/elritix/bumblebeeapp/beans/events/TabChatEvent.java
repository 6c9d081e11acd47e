/*
 * Carries an integer position set through its single constructor.
 */
package com.elritix.bumblebeeapp.beans.events;

/**
 * tabChat，发送给activity
 */
public class TabChatEvent {
    public int position;
    public TabChatEvent(int position){
        this.position = position;
    }
}
