/*
 * Forwards each debounced click to InputLayout.onClick with the clicked view, so the layout picks
 * the action by view; clicks the debouncer swallows never reach it.
 */
package com.elritix.bumblebeeapp.widegts;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that passes the button to InputLayout.onClick.
 */
class SendButtonClickListener extends DebouncingOnClickListener {

    final InputLayout$$ViewBinder binder;
    final InputLayout layout;

    SendButtonClickListener(InputLayout$$ViewBinder binder, InputLayout layout) {
        this.binder = binder;
        this.layout = layout;
    }

    @Override
    public void doClick(View view) {
        layout.onClick(view);
    }
}
