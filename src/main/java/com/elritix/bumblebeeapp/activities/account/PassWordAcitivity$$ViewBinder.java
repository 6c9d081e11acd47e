/*
 * Binds the shared password layout into a PassWordAcitivity. The bar, the three edit texts, the
 * tip text and the confirm button become fields; the confirm button's clicks call submit and the
 * title-bar back view's clicks call back. Because submit is abstract, the click reaches the
 * concrete subclass override. Subclass binders call this bind before adding text watchers, and
 * unbind clears the six fields only.
 */
package com.elritix.bumblebeeapp.activities.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PassWordAcitivity$$ViewBinder<T extends PassWordAcitivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131492866, "field 'bar'");
    target.bar = finder.castView(view, 2131492866, "field 'bar'");
    view = finder.findRequiredView(source, 2131493102, "field 'etOld'");
    target.etOld = finder.castView(view, 2131493102, "field 'etOld'");
    view = finder.findRequiredView(source, 2131493103, "field 'etNew'");
    target.etNew = finder.castView(view, 2131493103, "field 'etNew'");
    view = finder.findRequiredView(source, 2131493046, "field 'etPassword'");
    target.etPassword = finder.castView(view, 2131493046, "field 'etPassword'");
    view = finder.findRequiredView(source, 2131493105, "field 'txTip'");
    target.txTip = finder.castView(view, 2131493105, "field 'txTip'");
    // One lookup serves both the sure field and the submit click listener.
    view = finder.findRequiredView(source, 2131493104, "field 'sure' and method 'submit'");
    target.sure = finder.castView(view, 2131493104, "field 'sure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submit();
      }
    });
    // back goes through the same debouncing listener as submit, so rapid repeated taps collapse
    // into one.
    view = finder.findRequiredView(source, 2131492864, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override public void unbind(T target) {
    target.bar = null;
    target.etOld = null;
    target.etNew = null;
    target.etPassword = null;
    target.txTip = null;
    target.sure = null;
  }
}
