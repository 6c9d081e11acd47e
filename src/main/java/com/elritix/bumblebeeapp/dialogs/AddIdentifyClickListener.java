/*
 * Adapts ButterKnife's debouncing click listener so each click it lets through on a bound view
 * goes straight to the dialog's click method.
 */
package com.elritix.bumblebeeapp.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddIdentifyClickListener extends DebouncingOnClickListener {
  final AddIndentifyDialog$$ViewBinder binder;
  final AddIndentifyDialog dialog;

  AddIdentifyClickListener(AddIndentifyDialog$$ViewBinder binder, AddIndentifyDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override public void doClick(View view) {
    dialog.click(view);
  }
}
