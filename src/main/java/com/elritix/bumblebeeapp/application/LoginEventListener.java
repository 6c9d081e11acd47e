/*
 * Reacts to a LoginEvent by saving the token and user id, posting the message-type event and
 * logging into the chat client. It then requests a storage token, which QiniuTokenCallback saves.
 */
package com.elritix.bumblebeeapp.application;

import com.elritix.bumblebeeapp.beans.events.LoginEvent;
import com.elritix.bumblebeeapp.beans.events.MsgTypeEvent;
import com.elritix.bumblebeeapp.eventbus.EventBus;
import com.elritix.bumblebeeapp.http.ApiServiceFactory;
import com.elritix.bumblebeeapp.util.LogUtils;
import com.elritix.bumblebeeapp.util.PreferenceHelper;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

class LoginEventListener implements Action1<Object> {
    final AppManager appManager;

    LoginEventListener(AppManager appManager) {
        this.appManager = appManager;
    }

    @Override
    public void call(Object loginEvent) {
        // The cast relies on the stream from observeEvent(LoginEvent.class) carrying only
        // LoginEvent objects.
        onLogin((LoginEvent) loginEvent);
    }

    public void onLogin(LoginEvent event) {
        LogUtils.logInfo("userInfo event --- " + event.toString());
        PreferenceHelper.setUserToken(event.token);
        LogUtils.logInfo("token saveOrUpdate ...");
        PreferenceHelper.setUserId(event.userId);

        LogUtils.logInfo("--------------postStickyEventsssssssss");
        EventBus.postStickyEvent(MsgTypeEvent.getMsgTypeEvent(), MsgTypeEvent.class);

        LogUtils.logInfo("--------------postStickyEvent");
        // Chat login uses the separate chatId and chatPassword carried by the event. The
        // storage-token request after it takes the id and token from the event, not from
        // preferences, and runs on the io scheduler.
        appManager.imClient.login(event.chatId, event.chatPassword);
        //get qiniu token and save
        ApiServiceFactory.getStorageApi().getQiNiuToken(event.userId, event.token)
                .subscribeOn(Schedulers.io()).subscribe(new QiniuTokenCallback(this));
    }
}
