/*
 * Extends the password screen's binding: after the parent binds its views, it attaches a text
 * watcher to the new-password field that calls getPassword after every edit. Unbinding only
 * delegates to the parent, so the watcher stays on the view.
 */
package com.elritix.bumblebeeapp.activities.person;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.activities.account.PassWordAcitivity$$ViewBinder;

public class SetPasswordActivity$$ViewBinder<T extends SetPasswordActivity> extends PassWordAcitivity$$ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.pass_et_new, "method 'getPassword'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      // Only the after-change hook does work, so getPassword sees the text once each edit is
      // complete.
      @Override public void afterTextChanged(Editable p0) {
        target.getPassword();
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
