/*
 * Error callback for chat-screen streams; a delivered throwable is neither logged nor rethrown, so
 * the failing stream ends quietly.
 */
package com.elritix.bumblebeeapp.activities;

import rx.functions.Action1;

class ChatErrorSkipAction implements Action1<Throwable> {

    final ChatActivity activity;

    ChatErrorSkipAction(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Throwable throwable) {
        // ignored
    }
}
