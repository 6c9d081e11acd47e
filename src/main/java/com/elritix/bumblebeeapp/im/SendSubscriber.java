/*
 * Receives each MessageBean from the event stream MessageSender subscribes to in its constructor.
 * It logs a tagged line and passes the bean to the sender's send, which picks the builder by type.
 */
package com.elritix.bumblebeeapp.im;

import com.elritix.bumblebeeapp.chat.message.MessageBean;
import com.elritix.bumblebeeapp.util.LogUtils;

import rx.functions.Action1;

class SendSubscriber implements Action1<MessageBean> {
    final MessageSender manager;

    SendSubscriber(MessageSender manager) {
        this.manager = manager;
    }

    @Override
    public void call(MessageBean messageBean) {
        handleSend(messageBean);
    }

    public void handleSend(MessageBean messageBean) {
        LogUtils.logInfoTagged("----send", "HXSendManager");
        manager.send(messageBean);
    }
}
