package com.elritix.bumblebeeapp.im;

import com.elritix.bumblebeeapp.chat.message.ChatMessageBean;
import com.elritix.bumblebeeapp.util.LogUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Reports upload failure through the bean's getCallBack(), on the main thread and only while the
 * row has one, not through the bean itself as UploadErrorSubscriber does. The chat message is
 * never sent.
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

    public void onUploadError(final Throwable error) {
        LogUtils.logInfo("upload ... :" + error.getMessage());
        AndroidSchedulers.mainThread().createWorker().schedule(new Action0() {
            @Override
            public void call() {
                if (callback.getCallBack() != null) {
                    callback.getCallBack().onError(0, error.getMessage());
                }
            }
        });
    }
}
