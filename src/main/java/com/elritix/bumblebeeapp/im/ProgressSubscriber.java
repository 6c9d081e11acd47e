/*
 * Forwards each upload progress value from MessageSender's progress subject to the bean's
 * onProgress with code 0 and the value as text, e.g. 0.5 becomes "0.5". Each value is also logged.
 */
package com.elritix.bumblebeeapp.im;

import com.elritix.bumblebeeapp.chat.message.ChatMessageBean;
import com.elritix.bumblebeeapp.util.LogUtils;

import rx.functions.Action1;

class ProgressSubscriber implements Action1<Double> {
    final MessageSender sender;
    final ChatMessageBean callback;

    ProgressSubscriber(MessageSender sender, ChatMessageBean callback) {
        this.sender = sender;
        this.callback = callback;
    }

    @Override
    public void call(Double aDouble) {
        onProgress(aDouble);
    }

    public void onProgress(Double progress) {
        LogUtils.logInfo(progress.toString());
        callback.onProgress(0, progress.toString());
    }
}
