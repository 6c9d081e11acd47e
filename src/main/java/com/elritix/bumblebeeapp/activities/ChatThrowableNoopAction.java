package com.elritix.bumblebeeapp.activities;

import rx.functions.Action1;

/**
 * Drops every error from the stream it is attached to.
 */
class ChatThrowableNoopAction implements Action1<Throwable> {

    final ChatActivity activity;

    ChatThrowableNoopAction(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Throwable throwable) {
        // ignored
    }
}
