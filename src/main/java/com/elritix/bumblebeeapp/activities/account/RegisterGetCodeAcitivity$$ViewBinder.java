/*
 * Extends the code-screen binding for RegisterGetCodeAcitivity. After the parent bind, both the
 * code field and the number field get a TextWatcher that calls etCode on every change, so phone,
 * code and the next button follow whichever field was edited. The before and after callbacks are
 * empty, and unbind adds nothing to the parent.
 */
package com.elritix.bumblebeeapp.activities.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class RegisterGetCodeAcitivity$$ViewBinder<T extends RegisterGetCodeAcitivity> extends GetCodeAcitivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, 2131493019, "method 'etCode'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.etCode();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, 2131493018, "method 'etCode'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.etCode();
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
