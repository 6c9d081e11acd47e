/*
 * Error handler paired with SendSubscriber on MessageSender's event stream; call hands the
 * throwable to onSendError.
 */
package com.elritix.bumblebeeapp.im;

import rx.functions.Action1;

class SendErrorSubscriber implements Action1<Throwable> {
    final MessageSender manager;

    SendErrorSubscriber(MessageSender manager) {
        this.manager = manager;
    }

    @Override
    public void call(Throwable throwable) {
        onSendError(throwable);
    }

    public void onSendError(Throwable throwable) {

    }
}
