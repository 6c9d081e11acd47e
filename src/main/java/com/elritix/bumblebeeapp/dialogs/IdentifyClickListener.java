/*
 * Butter Knife debouncing click handler that hands the tapped view to AddIndentifyDialog.click, so
 * that method receives which view was pressed.
 */
package com.elritix.bumblebeeapp.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IdentifyClickListener
        extends DebouncingOnClickListener {
    final AddIndentifyDialog$$ViewBinder binder;
    final AddIndentifyDialog dialog;

    IdentifyClickListener(AddIndentifyDialog$$ViewBinder viewBinder, AddIndentifyDialog identifyDialog) {
        binder = viewBinder;
        dialog = identifyDialog;
    }

    @Override
    public void doClick(View view) {
        dialog.click(view);
    }
}
