/*
 * Copies the state from each NetStateEvent into AppManager.netState, which AppManager.getNetState
 * returns to the rest of the app.
 */
package com.elritix.bumblebeeapp.application;

import com.elritix.bumblebeeapp.beans.events.NetStateEvent;

import rx.functions.Action1;

class NetStateListener implements Action1<Object> {
    final AppManager appManager;

    NetStateListener(AppManager appManager) {
        this.appManager = appManager;
    }

    @Override
    public void call(Object event) {
        onNetStateChanged((NetStateEvent)event);
    }

    public void onNetStateChanged(NetStateEvent event) {
        AppManager.netState = event.state;
    }
}
