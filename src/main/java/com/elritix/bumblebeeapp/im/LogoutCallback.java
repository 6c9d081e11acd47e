package com.elritix.bumblebeeapp.im;

import com.elritix.bumblebeeapp.util.LogUtils;
import com.easemob.EMCallBack;

/**
 * Switches accounts: it logs in with the new credentials once logout of the previous account
 * finishes.
 */
class LogoutCallback implements EMCallBack {
    final String username;
    final String password;
    final ChatManager chatManager;

    LogoutCallback(ChatManager chatManager, String username, String password) {
        this.chatManager = chatManager;
        this.username = username;
        this.password = password;
    }

    @Override
    public void onSuccess() {
        LogUtils.logInfo("-----------------------环信已注销----------------");
        chatManager.doLogin(username, password);
    }

    @Override
    public void onError(int code, String message) {
        LogUtils.logInfo("----------" + message + code);
        // Login is attempted even when logout failed, so the account switch always goes on.
        chatManager.doLogin(username, password);
    }

    @Override
    public void onProgress(int progress, String status) {

    }
}
