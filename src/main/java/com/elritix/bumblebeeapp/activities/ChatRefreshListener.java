/*
 * Starts a new request for the chat service info whenever the user pulls the chat screen down to
 * refresh.
 */
package com.elritix.bumblebeeapp.activities;

import android.support.v4.widget.SwipeRefreshLayout;

class ChatRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    
    final ChatActivity activity;
    
    ChatRefreshListener(ChatActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onRefresh() {
        activity.requestServiceInfo();
    }
    
}
