/*
 * On a TokenLoginEvent, starts AppManager.loginByToken, but only when a token is saved.
 */
package com.elritix.bumblebeeapp.application;

import android.text.TextUtils;

import com.elritix.bumblebeeapp.beans.events.TokenLoginEvent;
import com.elritix.bumblebeeapp.util.PreferenceHelper;

import rx.functions.Action1;

class TokenLoginListener implements Action1<Object> {
    final AppManager appManager;

    TokenLoginListener(AppManager appManager) {
        this.appManager = appManager;
    }

    @Override
    public void call(Object event) {
        onTokenLogin((TokenLoginEvent) event);
    }

    public void onTokenLogin(TokenLoginEvent event) {
        // TextUtils.isEmpty is true for both null and an empty string. So once logout has set the
        // token to null, no request is sent.
        if (!TextUtils.isEmpty(PreferenceHelper.getUserToken())) {
            appManager.loginByToken();
        }
    }
}
