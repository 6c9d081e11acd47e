/*
 * Butter Knife binder for WXSetPwActivity. It runs the PassWordAcitivity binding first, then calls
 * textChange after every edit of one text field. Unbinding defers entirely to the parent.
 */
package com.elritix.bumblebeeapp.activities.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class WXSetPwActivity$$ViewBinder<T extends WXSetPwActivity> extends PassWordAcitivity$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The bind fails if the layout has no view with this id. The watcher acts only in
    // afterTextChanged.
    view = finder.findRequiredView(source, 2131493103, "method 'textChange'");
    ((TextView) view).addTextChangedListener(
      new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
        }
        @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        }
        @Override public void afterTextChanged(Editable p0) {
          target.textChange();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
