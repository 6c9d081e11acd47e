/*
 * Refreshes one message's row when its send finishes. MessageBean forwards onSuccess and onError
 * here, and both find the message's current position by uuid and notify that item; progress is
 * ignored.
 */
package com.elritix.bumblebeeapp.chat;

import com.elritix.bumblebeeapp.chat.message.ChatMessageBean;
import com.easemob.EMCallBack;

public class MessageSendCallback implements EMCallBack {
    private ChatMessageBean message;
    final private MainAdapter adapter;

    public MessageSendCallback(MainAdapter adapter, ChatMessageBean message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onError(int i, String s) {
        adapter.notifyItemChanged(adapter.indexOfMessage(message));
    }

    @Override
    public void onProgress(int i, String s) {

    }

    @Override
    public void onSuccess() {
        adapter.notifyItemChanged(adapter.indexOfMessage(message));
    }
}
