/*
 * Text watcher that bridges each edit of the address field to SearchAddressActivity.textChanged;
 * the binder and activity are stored as passed in.
 */
package com.elritix.bumblebeeapp.activities;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Passes every change of the address field to SearchAddressActivity.textChanged.
 */
class SearchAddressTextWatcher implements TextWatcher {
    final SearchAddressActivity activity;
    final SearchAddressActivity$$ViewBinder binder;

    SearchAddressTextWatcher(SearchAddressActivity$$ViewBinder binder, SearchAddressActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs during each change, before afterTextChanged, and passes none of s, start, before or
        // count, so textChanged gets no details of the edit.
        activity.textChanged();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
