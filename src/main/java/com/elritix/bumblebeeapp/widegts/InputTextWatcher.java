/*
 * Text watcher created by InputLayout's view binder. Only afterTextChanged acts, handing the
 * edited text to the layout's inputTextChnage once each change has been applied; the other two
 * callbacks are left empty.
 */
package com.elritix.bumblebeeapp.widegts;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Passes the text after each change to InputLayout.inputTextChnage.
 */
class InputTextWatcher implements TextWatcher {

    final InputLayout$$ViewBinder binder;
    final InputLayout layout;

    InputTextWatcher(InputLayout$$ViewBinder binder, InputLayout layout) {
        this.binder = binder;
        this.layout = layout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        layout.inputTextChnage(s);
    }
}
