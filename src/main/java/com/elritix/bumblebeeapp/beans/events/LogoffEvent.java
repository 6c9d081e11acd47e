/*
 * Carries a message and an integer type; type defaults to zero and msg to null.
 */
package com.elritix.bumblebeeapp.beans.events;

public class LogoffEvent extends Event {

    public int type = 0;
    public String msg;

    public LogoffEvent() {

    }

    public LogoffEvent(String msg, int type) {
        this.msg = msg;
        this.type = type;
    }
}
