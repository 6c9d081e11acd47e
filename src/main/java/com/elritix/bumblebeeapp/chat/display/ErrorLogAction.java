/*
 * Rx error callback for ImageMsgDisplay's image-path lookup: casts the error to Throwable and
 * writes only its message through LogUtils.logInfo.
 */
package com.elritix.bumblebeeapp.chat.display;

import com.elritix.bumblebeeapp.util.LogUtils;

import rx.functions.Action1;

class ErrorLogAction implements Action1{

    @Override
    public void call(Object o) {
        logError((Throwable) o);
    }

    public void logError(Throwable e){
        LogUtils.logInfo(e.getMessage());
    }

    final ImageMsgDisplay owner;

    ErrorLogAction(ImageMsgDisplay owner){
        this.owner = owner;
    }
}
