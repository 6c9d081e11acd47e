/*
 * Text watcher for ChangePasswdAcitivity that reports each edit to textChange, tagged with the id
 * R.id.pass_et_new.
 */
package com.elritix.bumblebeeapp.activities.person;

import android.text.Editable;
import android.text.TextWatcher;

import com.elritix.bumblebeeapp.R;

/**
 * Re-reads the fields after each edit of the new password.
 */
class ConfirmPasswordWatcher implements TextWatcher {
    final ChangePasswdAcitivity$$ViewBinder binder;
    final ChangePasswdAcitivity activity;

    ConfirmPasswordWatcher(ChangePasswdAcitivity$$ViewBinder binder, ChangePasswdAcitivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The id is a constant, so textChange gets pass_et_new whatever field this watcher is
        // attached to, and nothing of s.
        activity.textChange(R.id.pass_et_new);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
