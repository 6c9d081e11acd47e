/*
 * Text watcher that calls NewLoginActivity.onTextChange once per edit; NewLoginPasswordWatcher
 * reuses it unchanged for the password field.
 */
package com.elritix.bumblebeeapp.activities;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-checks the login button after each edit of the account field.
 */
class NewLoginAccountWatcher implements TextWatcher {
    final NewLoginActivity$$ViewBinder binder;
    final NewLoginActivity activity;

    NewLoginAccountWatcher(NewLoginActivity$$ViewBinder binder, NewLoginActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs during the change, before afterTextChanged; the text is not passed on, so
        // onTextChange receives nothing from s.
        activity.onTextChange();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
