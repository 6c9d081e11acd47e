/*
 * Completion callback that stops the chat screen's swipe-to-refresh spinner.
 */
package com.elritix.bumblebeeapp.activities;

import rx.functions.Action0;

class ChatRefreshDoneAction implements Action0 {

    final ChatActivity activity;

    ChatRefreshDoneAction(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call() {
        // An exception from the layout is only printed, so completion never fails.
        try {
            activity.swipeRefreshLayout.setRefreshing(false);
        }catch (Exception e) {
            e.printStackTrace();
        }

    }
}
