package com.elritix.bumblebeeapp.widegts;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the clear icon while the field has text and hides it when it is empty.
 */
class ClearTextWatcher implements TextWatcher {
    final CleanableEditText editText;

    ClearTextWatcher(CleanableEditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        editText.updateClearIcon();
    }
}
