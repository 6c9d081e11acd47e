/*
 * Copies the nickname and phone from each UserInfoBean it receives into the PhoneDisplay's current
 * message, where submit reads them into the payment request.
 */
package com.elritix.bumblebeeapp.chat.display;

import com.elritix.bumblebeeapp.beans.UserInfoBean;

import rx.functions.Action1;

class UserInfoSubscriber implements Action1<UserInfoBean> {
    final PhoneDisplay display;

    UserInfoSubscriber(PhoneDisplay phoneDisplay) {
        display = phoneDisplay;
    }

    public void onUserInfo(UserInfoBean info) {
        display.message.setUserName(info.nickname);
        display.message.setUserPhone(info.phone);
    }

    public void call(UserInfoBean param) {
        onUserInfo(param);
    }
}
