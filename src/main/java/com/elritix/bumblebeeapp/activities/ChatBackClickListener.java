/*
 * Links the chat screen's back control to ChatActivity.back, keeping the binder and target
 * activity it was given.
 */
package com.elritix.bumblebeeapp.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that calls back on the chat screen.
 */
class ChatBackClickListener extends DebouncingOnClickListener {

    final ChatActivity$$ViewBinder binder;
    final ChatActivity activity;

    ChatBackClickListener(ChatActivity$$ViewBinder binder, ChatActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The base class calls doClick only for clicks it lets through, so a fast double tap
        // reaches back once.
        activity.back();
    }
}
