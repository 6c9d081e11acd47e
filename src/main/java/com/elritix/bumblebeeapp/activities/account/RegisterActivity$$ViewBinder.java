package com.elritix.bumblebeeapp.activities.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Adds to the password-screen binding for RegisterActivity. After the parent bind, text watchers
 * on the password field and on the top field call change on every edit. The password, nickname and
 * confirm button state are therefore recomputed from either input. unbind only defers to the
 * parent.
 */
public class RegisterActivity$$ViewBinder<T extends RegisterActivity> extends PassWordAcitivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Only onTextChanged forwards to change; the before and after callbacks do nothing.
    view = finder.findRequiredView(source, 2131493046, "method 'change'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.change();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, 2131493102, "method 'change'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.change();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void afterTextChanged(Editable p0) {
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
