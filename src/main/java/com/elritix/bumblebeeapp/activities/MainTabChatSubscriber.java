package com.elritix.bumblebeeapp.activities;

import com.elritix.bumblebeeapp.beans.events.TabChatEvent;

import rx.functions.Action1;

/**
 * After a login started from the chat tab: shows the page of that position (the assistant's home
 * page for position 2) and goes on to the chat the user asked for.
 */
class MainTabChatSubscriber implements Action1<TabChatEvent> {

    final MainActivity activity;

    MainTabChatSubscriber(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(TabChatEvent event) {
        activity.viewPager.setCurrentItem(event.position, false);
        activity.openChat();
    }
}
