/*
 * Debounced listener on the password tab that hands the tapped view to NewLoginActivity.click, the
 * same method the register tab's listener calls.
 */
package com.elritix.bumblebeeapp.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click on password_get_tab to click.
 */
class NewLoginPasswordTabListener extends DebouncingOnClickListener {
    final NewLoginActivity$$ViewBinder binder;
    final NewLoginActivity activity;

    NewLoginPasswordTabListener(NewLoginActivity$$ViewBinder binder, NewLoginActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view argument is what differs between the two tab listeners' calls.
        activity.click(view);
    }
}
