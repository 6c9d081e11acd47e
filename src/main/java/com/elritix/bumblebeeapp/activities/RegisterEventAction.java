/*
 * Reacts to a registration event. It copies the new phone number and password into the login
 * screen's fields, then starts a login with them right away.
 */
package com.elritix.bumblebeeapp.activities;

import com.elritix.bumblebeeapp.beans.events.RegisterEvent;

import rx.functions.Action1;

class RegisterEventAction implements Action1<RegisterEvent> {
    final NewLoginActivity activity;

    RegisterEventAction(NewLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(RegisterEvent registerEvent) {
        onRegisterEvent(registerEvent);
    }

    public void onRegisterEvent(RegisterEvent event) {
        activity.username = event.phone;
        activity.userPassword = event.pwd;
        activity.login();
    }
}
