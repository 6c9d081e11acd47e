/*
 * Rx callback for MsgTypeEvent: it logs, stores the event in HomeFragment.msgTypeEvent, then calls
 * refreshMessageCount.
 */
package com.elritix.bumblebeeapp.fragments.tab;

import com.elritix.bumblebeeapp.beans.events.MsgTypeEvent;
import com.elritix.bumblebeeapp.util.LogUtils;

import rx.functions.Action1;

class HomeMsgCountAction implements Action1<MsgTypeEvent> {
    final HomeFragment fragment;

    HomeMsgCountAction(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(MsgTypeEvent msgTypeEvent) {
        handleMsgCount(msgTypeEvent);
    }

    public void handleMsgCount(MsgTypeEvent msgTypeEvent) {
        LogUtils.logInfo("-----msg count");
        // Stored before the refresh call, so the fragment already holds the newest event when
        // refreshMessageCount runs.
        this.fragment.msgTypeEvent = msgTypeEvent;
        this.fragment.refreshMessageCount();
    }
}
