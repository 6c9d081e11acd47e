package com.elritix.bumblebeeapp.im;

import rx.functions.Action1;

/**
 * Error handler for the ServiceEvent stream. Errors end here with no action.
 */
class ServiceErrorSubscriber implements Action1<Throwable> {
    final ChatManager chatManager;

    ServiceErrorSubscriber(ChatManager chatManager){
        this.chatManager = chatManager;
    }

    @Override
    public void call(Throwable throwable) {
        handleError(throwable);
    }

    public void handleError(Throwable throwable) {
        // errors are ignored
    }
}
