/*
 * Binds the quick dialog's grid view by resource id through a required lookup that fails if the
 * layout lacks it, and clears it when unbinding.
 */
package com.elritix.bumblebeeapp.dialogs;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class QuickDialog$$ViewBinder<T extends QuickDialog> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493101, "field 'gridView'");
    target.gridView = finder.castView(view, 2131493101, "field 'gridView'");
  }

  @Override public void unbind(T target) {
    target.gridView = null;
  }
}
