/*
 * Middle-layout message with no direction that holds a timestamp.
 */
package com.elritix.bumblebeeapp.chat.message;

import com.elritix.bumblebeeapp.chat.display.DisplayType;
import com.elritix.bumblebeeapp.chat.layout.LayoutType;
import com.elritix.bumblebeeapp.chat.layout.MsgDirection;

public class TimeMessage extends ChatMessageBean {
    public TimeMessage(long time) {
        super(LayoutType.MIDDLE, DisplayType.TIME, MsgDirection.NONE, null);
        // time is a field inherited from ChatMessageBean.
        this.time = time;
    }

    /**
     * Ignoring direction keeps it at NONE.
     */
    @Override
    public void setDirection(MsgDirection direction) {
    }
}
