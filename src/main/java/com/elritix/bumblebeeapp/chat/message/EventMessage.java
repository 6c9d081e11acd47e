/*
 * An event card shown as a centred MIDDLE row with the EVENT display and no direction. Its colour,
 * icon, title, name, processing time and remark are read-only here because the class declares no
 * setters.
 */
package com.elritix.bumblebeeapp.chat.message;

import com.elritix.bumblebeeapp.chat.display.DisplayType;
import com.elritix.bumblebeeapp.chat.layout.LayoutType;
import com.elritix.bumblebeeapp.chat.layout.MsgDirection;

/**
 * Event card (a booking or reminder the assistant handled), parsed from the eventInfo JSON.
 */
public class EventMessage extends ChatMessageBean {
    private String color;
    private String icon;
    private String title;
    private String name;
    private long processTime;
    private String remark;

    EventMessage() {
        // The fourth super argument is null here, while GoodMessage passes a fresh UUID string.
        super(LayoutType.MIDDLE, DisplayType.EVENT, MsgDirection.NONE, null);
    }

    public String getColor() {
        return color;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public long getProcessTime() {
        return processTime;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Left empty so the direction stays NONE whatever a caller passes.
     */
    @Override
    public void setDirection(MsgDirection direction) {
    }
}
