/*
 * Butter Knife debouncing click handler that calls makeSure on its AddressDialog; the click uses
 * only the dialog, though the binder reference is kept too.
 */
package com.elritix.bumblebeeapp.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MakeSureClickListener
        extends DebouncingOnClickListener {
    final AddressDialog$$ViewBinder binder;
    final AddressDialog dialog;

    MakeSureClickListener(AddressDialog$$ViewBinder viewBinder, AddressDialog addressDialog) {
        binder = viewBinder;
        dialog = addressDialog;
    }

    @Override
    public void doClick(View view) {
        dialog.makeSure();
    }
}
