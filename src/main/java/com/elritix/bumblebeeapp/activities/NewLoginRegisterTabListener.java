/*
 * Debounced listener on the register tab; it passes the tapped view to NewLoginActivity.click,
 * which it shares with the password tab's listener.
 */
package com.elritix.bumblebeeapp.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click on register_tab to click.
 */
class NewLoginRegisterTabListener extends DebouncingOnClickListener {
    final NewLoginActivity$$ViewBinder binder;
    final NewLoginActivity activity;

    NewLoginRegisterTabListener(NewLoginActivity$$ViewBinder binder, NewLoginActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Rapid repeat taps are dropped by the base class before this runs.
        activity.click(view);
    }
}
