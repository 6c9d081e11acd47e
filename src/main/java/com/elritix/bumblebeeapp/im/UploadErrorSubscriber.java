/*
 * Reports errors from the upload progress subject to the message bean as onError, with code 0 and
 * the throwable's message. These include the decode failure that uploadAndSend raises for
 * unreadable images.
 */
package com.elritix.bumblebeeapp.im;

import com.elritix.bumblebeeapp.chat.message.ChatMessageBean;

import rx.functions.Action1;

class UploadErrorSubscriber implements Action1<Throwable> {
    final MessageSender sender;
    final ChatMessageBean callback;

    UploadErrorSubscriber(MessageSender sender, ChatMessageBean callback) {
        this.sender = sender;
        this.callback = callback;
    }

    @Override
    public void call(Throwable throwable) {
        onError(throwable);
    }

    public void onError(Throwable throwable) {
        callback.onError(0, throwable.getMessage());
    }
}
