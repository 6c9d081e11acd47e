/*
 * Binds the loading dialog's image and tip text views by resource id through the required-view
 * lookup, and clears both fields when unbinding.
 */
package com.elritix.bumblebeeapp.dialogs;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class LoadingDialog$$ViewBinder<T extends LoadingDialog> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493138, "field 'loading'");
    target.loading = finder.castView(view, 2131493138, "field 'loading'");
    view = finder.findRequiredView(source, 2131493118, "field 'tip'");
    target.tip = finder.castView(view, 2131493118, "field 'tip'");
  }

  @Override public void unbind(T target) {
    target.loading = null;
    target.tip = null;
  }
}
