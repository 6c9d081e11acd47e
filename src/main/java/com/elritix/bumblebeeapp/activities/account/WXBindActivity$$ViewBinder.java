/*
 * Butter Knife binder for WXBindActivity. It first runs the GetCodeAcitivity binding, which covers
 * the inherited views. It then wires one view to a debounced SkipClickListener and two text fields
 * to etCode, which runs after every edit.
 */
package com.elritix.bumblebeeapp.activities.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class WXBindActivity$$ViewBinder<T extends WXBindActivity> extends GetCodeAcitivity$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails the bind if the layout lacks a view with this id. The string only
    // names the method for that error message.
    view = finder.findRequiredView(source, 2131493022, "method 'skip'");
    view.setOnClickListener(new SkipClickListener(this, target));
    view = finder.findRequiredView(source, 2131493019, "method 'etCode'");
    ((TextView) view).addTextChangedListener(
      new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
        }
        @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        }
        @Override public void afterTextChanged(Editable p0) {
          target.etCode();
        }
      });
    // Both fields share etCode, so an edit to either one re-evaluates whether next is enabled.
    view = finder.findRequiredView(source, 2131493018, "method 'etCode'");
    ((TextView) view).addTextChangedListener(
      new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
        }
        @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        }
        @Override public void afterTextChanged(Editable p0) {
          target.etCode();
        }
      });
  }

  /**
   * Only the parent's unbind runs, because this binder keeps no view fields of its own.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
