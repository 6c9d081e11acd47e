// Stand-in for the IM SDK (com.easemob, Easemob 2.x), which is not served: see EMChatManager.java.
package com.easemob.chat;

public class TextMessageBody extends MessageBody {
    private final String message;

    public TextMessageBody(String message) {
        this.message = message;
    }
}
