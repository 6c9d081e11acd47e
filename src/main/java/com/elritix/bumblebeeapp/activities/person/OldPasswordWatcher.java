/*
 * A text watcher on the old-password field of ChangePasswdAcitivity that passes the field's view
 * id to textChange on each change. The id tells the activity which input was edited.
 */
package com.elritix.bumblebeeapp.activities.person;

import android.text.Editable;
import android.text.TextWatcher;

import com.elritix.bumblebeeapp.R;

/**
 * Re-reads the fields after each edit of the old password.
 */
class OldPasswordWatcher implements TextWatcher {
    final ChangePasswdAcitivity$$ViewBinder binder;
    final ChangePasswdAcitivity activity;

    OldPasswordWatcher(ChangePasswdAcitivity$$ViewBinder binder, ChangePasswdAcitivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The id is passed rather than the text, so the activity reads the current field values
        // itself.
        activity.textChange(R.id.pass_et_old);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
