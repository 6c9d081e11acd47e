/*
 * Completes an image or voice send once the upload emits its url: the url goes into the prepared
 * message's url attribute, then sendMessage2 sends it with the bean as callback. The attribute has
 * to be set first, because sendMessage2 hands the message to the SDK.
 */
package com.elritix.bumblebeeapp.im;

import com.elritix.bumblebeeapp.chat.message.ChatMessageBean;
import com.elritix.bumblebeeapp.util.LogUtils;
import com.easemob.chat.EMMessage;

import rx.functions.Action1;

class UploadSuccessSubscriber implements Action1<String> {
    final MessageSender sender;
    final EMMessage message;
    final ChatMessageBean callback;
    
    
    UploadSuccessSubscriber(MessageSender sender,EMMessage message,ChatMessageBean callback){
        this.sender=sender;
        this.message=message;
        this.callback=callback;
    }
    
    
    @Override
    public void call(String s) {
        onUploaded(s);
    }

    public void onUploaded(String url) {
        LogUtils.logInfo("upload ... :" + url);
        message.setAttribute("url", url);
        sender.sendMessage2(message, callback, true);
    }
}
