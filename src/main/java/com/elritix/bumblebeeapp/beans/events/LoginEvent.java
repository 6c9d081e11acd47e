/*
 * Bundles a token, a numeric user id, and a chat account id and password, all set together by the
 * single constructor.
 */
package com.elritix.bumblebeeapp.beans.events;

public class LoginEvent extends Event {
    public String token;
    public long userId;
    public String chatId;
    public String chatPassword;

    public LoginEvent(String token, long id, String chatId, String chatPsw) {
        this.token = token;
        this.userId = id;
        this.chatId = chatId;
        this.chatPassword = chatPsw;
    }
}
