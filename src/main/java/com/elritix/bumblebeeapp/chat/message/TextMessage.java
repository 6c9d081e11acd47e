/*
 * Photo-layout message that carries plain text with a direction and a message id.
 */
package com.elritix.bumblebeeapp.chat.message;

import com.elritix.bumblebeeapp.chat.display.DisplayType;
import com.elritix.bumblebeeapp.chat.layout.LayoutType;
import com.elritix.bumblebeeapp.chat.layout.MsgDirection;

public class TextMessage extends ChatMessageBean {
    //文本
    private String text;

    /**
     * Package-private, so only code in this package can create one.
     */
    TextMessage(MsgDirection direction, String text, String messageId) {
        super(LayoutType.PHOTO, DisplayType.TEXT, direction, messageId);
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
