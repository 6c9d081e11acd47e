/*
 * Receives the storage token that LoginEventListener requests and saves it with
 * PreferenceHelper.setQiniuToken. Errors and completion take no action.
 */
package com.elritix.bumblebeeapp.application;

import com.elritix.bumblebeeapp.http.ApiException;
import com.elritix.bumblebeeapp.http.ResultSubscriber;
import com.elritix.bumblebeeapp.util.PreferenceHelper;

class QiniuTokenCallback extends ResultSubscriber<String> {
    final LoginEventListener loginListener;

    QiniuTokenCallback(LoginEventListener loginEventListener) {
        this.loginListener = loginEventListener;
    }

    @Override
    public void onSuccess(String s) {
        saveQiniuToken(s);
    }

    public void saveQiniuToken(String s) {
        PreferenceHelper.setQiniuToken(s);
    }

    @Override
    public void onError(ApiException e) {

    }

    @Override
    public void onCompleted() {

    }
}
