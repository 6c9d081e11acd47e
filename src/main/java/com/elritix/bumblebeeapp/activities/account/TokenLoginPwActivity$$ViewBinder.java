package com.elritix.bumblebeeapp.activities.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Extends the password-screen binding for TokenLoginPwActivity with a single TextWatcher on the
 * new-password field that calls textChange on each edit. The other fields get no watcher here, and
 * unbind only defers to the parent.
 */
public class TokenLoginPwActivity$$ViewBinder<T extends TokenLoginPwActivity> extends PassWordAcitivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, 2131493103, "method 'textChange'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.textChange();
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
