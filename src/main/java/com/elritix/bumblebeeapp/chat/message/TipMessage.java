/*
 * Middle-layout message with no direction that holds a prompt string.
 */
package com.elritix.bumblebeeapp.chat.message;

import com.elritix.bumblebeeapp.chat.display.DisplayType;
import com.elritix.bumblebeeapp.chat.layout.LayoutType;
import com.elritix.bumblebeeapp.chat.layout.MsgDirection;

public class TipMessage extends ChatMessageBean {

    //提示信息类
    private String tip;


    /**
     * Package-private constructor with no message id.
     */
    TipMessage(String tip) {
        super(LayoutType.MIDDLE, DisplayType.TIP, MsgDirection.NONE, null);
        this.tip = tip;
    }

    public String getTip() {
        return tip;
    }

    /**
     * Ignoring direction keeps the message at NONE.
     */
    @Override
    public void setDirection(MsgDirection direction) {
    }
}
