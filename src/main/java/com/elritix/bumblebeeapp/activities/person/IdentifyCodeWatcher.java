/*
 * A text watcher on the SMS code field that asks PhoneBindActivity to re-run its checkCode step on
 * every change. The binder and activity are stored when the watcher is built, and only the
 * activity is used.
 */
package com.elritix.bumblebeeapp.activities.person;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-checks the next button after each edit of the SMS code.
 */
class IdentifyCodeWatcher implements TextWatcher {
    final PhoneBindActivity$$ViewBinder binder;
    final PhoneBindActivity activity;

    IdentifyCodeWatcher(PhoneBindActivity$$ViewBinder binder, PhoneBindActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This runs for every change to the field, including text set in code and deletions. The
        // activity therefore re-checks the whole code rather than the single edit.
        activity.checkCode();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
