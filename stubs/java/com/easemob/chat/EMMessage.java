// Stand-in for the IM SDK (com.easemob, Easemob 2.x), which is not served: see EMChatManager.java.
package com.easemob.chat;

import java.util.HashMap;
import java.util.Map;

public class EMMessage {
    /**
     * Only TXT exists here; the SDK's Type also has image, voice, video, location and file kinds.
     */
    public enum Type {TXT}

    public enum Direct {SEND, RECEIVE}

    /**
     * Only GroupChat exists here, unlike the SDK, which also has one-to-one Chat.
     */
    public enum ChatType {GroupChat}

    public enum Status {SUCCESS, FAIL}

    public Direct direct;
    /**
     * Stays null until a send in EMChatManager sets SUCCESS or FAIL; the SDK's Status also has
     * CREATE and INPROGRESS.
     */
    public Status status;
    private final Type type;
    private ChatType chatType;
    String from;
    private String to;
    private MessageBody body;
    final Map<String, Object> attributes = new HashMap<>();

    private EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
    }

    public static EMMessage createSendMessage(Type type) {
        return new EMMessage(type, Direct.SEND);
    }

    /** The copy a receiver gets: same body and attributes. */
    EMMessage copyReceived() {
        EMMessage copy = new EMMessage(type, Direct.RECEIVE);
        copy.from = from;
        copy.to = to;
        copy.body = body;
        copy.chatType = chatType;
        copy.status = Status.SUCCESS;
        synchronized (attributes) {
            copy.attributes.putAll(attributes);
        }
        return copy;
    }

    public void setAttribute(String key, String value) {
        synchronized (attributes) {
            attributes.put(key, value);
        }
    }

    public void setAttribute(String key, int value) {
        synchronized (attributes) {
            attributes.put(key, value);
        }
    }

    public int getIntAttribute(String key, int defaultValue) {
        Object value;
        synchronized (attributes) {
            value = attributes.get(key);
        }
        if (value instanceof Integer) {
            return (Integer) value;
        }
        if (value instanceof String) {
            try {
                return Integer.parseInt((String) value);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public String getStringAttribute(String key, String defaultValue) {
        Object value;
        synchronized (attributes) {
            value = attributes.get(key);
        }
        return value instanceof String ? (String) value : defaultValue;
    }

    public Type getType() {
        return type;
    }

    public void setReceipt(String to) {
        this.to = to;
    }

    public String getTo() {
        return to;
    }

    public void addBody(MessageBody body) {
        this.body = body;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public ChatType getChatType() {
        return chatType;
    }
}
