/*
 * Debounced listener for the WeChat login control; it hands the clicked view to
 * NewLoginActivity.onWxLogin.
 */
package com.elritix.bumblebeeapp.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click on social_login to onWxLogin.
 */
class NewLoginWxListener extends DebouncingOnClickListener {
    final NewLoginActivity$$ViewBinder binder;
    final NewLoginActivity activity;

    NewLoginWxListener(NewLoginActivity$$ViewBinder binder, NewLoginActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Only clicks accepted by the base class arrive here, so rapid taps call onWxLogin once.
        activity.onWxLogin(view);
    }
}
