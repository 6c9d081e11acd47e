/*
 * Turns a click on the chat screen's comment control into a call to ChatActivity.openComment,
 * keeping the binder and target activity it was given.
 */
package com.elritix.bumblebeeapp.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that opens the rating screen.
 */
class ChatCommentClickListener extends DebouncingOnClickListener {

    final ChatActivity$$ViewBinder binder;
    final ChatActivity activity;

    ChatCommentClickListener(ChatActivity$$ViewBinder binder, ChatActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Reached only for clicks the debouncing base class lets through, so a rapid second tap
        // does not call openComment again.
        activity.openComment();
    }
}
