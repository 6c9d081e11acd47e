package com.elritix.bumblebeeapp.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click on the logo to onClickLogo, which hides the keyboard.
 */
class NewLoginLogoListener extends DebouncingOnClickListener {
    final NewLoginActivity$$ViewBinder binder;
    final NewLoginActivity activity;

    NewLoginLogoListener(NewLoginActivity$$ViewBinder binder, NewLoginActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickLogo();
    }
}
