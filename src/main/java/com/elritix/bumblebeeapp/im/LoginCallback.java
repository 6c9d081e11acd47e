package com.elritix.bumblebeeapp.im;

import com.elritix.bumblebeeapp.beans.events.EasemobStateEvent;
import com.elritix.bumblebeeapp.eventbus.EventBus;
import com.elritix.bumblebeeapp.util.LogUtils;
import com.easemob.EMCallBack;

/**
 * Reports the login result and starts message handling only after a successful login.
 */
class LoginCallback implements EMCallBack {

    final ChatManager chatManager;

    LoginCallback(ChatManager chatManager) {
        this.chatManager = chatManager;
    }

    @Override
    public void onSuccess() {
        LogUtils.logInfo("----------------------------环信登陆成功----------------------------");

        EasemobStateEvent easemobStateEvent = new EasemobStateEvent();
        // State 0 means success and -1 means failure. It is posted sticky so subscribers that
        // arrive later still get the latest result.
        easemobStateEvent.state = 0;
        EventBus.postStickyEvent(easemobStateEvent, EasemobStateEvent.class);

        // Listeners are registered only here and in the ChatEventListener constructor. ChatManager
        // unregisters them before any logout.
        chatManager.eventListener.register();
    }

    @Override
    public void onError(int code, String message) {
        EasemobStateEvent easemobStateEvent = new EasemobStateEvent();
        easemobStateEvent.state = -1;
        EventBus.postStickyEvent(easemobStateEvent, EasemobStateEvent.class);
        LogUtils.logInfo("----------------------------环信登陆失败----------------------------");
    }

    @Override
    public void onProgress(int progress, String status) {

    }
}
