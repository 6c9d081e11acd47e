/*
 * Debounced listener for the login button that calls NewLoginActivity.onLogin with no arguments.
 */
package com.elritix.bumblebeeapp.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click on btn_login to onLogin.
 */
class NewLoginSubmitListener extends DebouncingOnClickListener {
    final NewLoginActivity$$ViewBinder binder;
    final NewLoginActivity activity;

    NewLoginSubmitListener(NewLoginActivity$$ViewBinder binder, NewLoginActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // A double tap passes the debounce once, so onLogin runs once for the burst.
        activity.onLogin();
    }
}
