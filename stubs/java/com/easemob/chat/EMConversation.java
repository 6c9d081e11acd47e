// Stand-in for the IM SDK (com.easemob, Easemob 2.x), which is not served: see EMChatManager.java.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

/** One group's messages as one signed-in account sees them. */
public class EMConversation {
    private final String id;
    private final List<EMMessage> messages = new ArrayList<>();

    EMConversation(String id) {
        this.id = id;
    }

    synchronized void addMessage(EMMessage message) {
        messages.add(message);
    }

    public String getUserName() {
        return id;
    }

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }
}
