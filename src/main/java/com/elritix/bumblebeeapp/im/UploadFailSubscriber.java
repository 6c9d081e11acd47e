package com.elritix.bumblebeeapp.im;

import com.elritix.bumblebeeapp.chat.message.ChatMessageBean;
import com.elritix.bumblebeeapp.util.LogUtils;

import rx.functions.Action1;

/**
 * Reports upload failure through the bean's getCallBack(), not through the bean itself as
 * UploadErrorSubscriber does. The chat message is never sent.
 */
class UploadFailSubscriber implements Action1<Throwable> {
    final MessageSender sender;
    final ChatMessageBean callback;

    UploadFailSubscriber(MessageSender sender, ChatMessageBean callback) {
        this.sender = sender;
        this.callback = callback;
    }

    @Override
    public void call(Throwable throwable) {
        onUploadError(throwable);
    }

    public void onUploadError(Throwable error) {
        LogUtils.logInfo("upload ... :" + error.getMessage());
        callback.getCallBack().onError(0, error.getMessage());
    }
}
