/*
 * Binder for PlusFragment: bind finds the required view in source, casts it and stores it in
 * recyclerView; unbind sets that field back to null.
 */
package com.elritix.bumblebeeapp.fragments.input;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class PlusFragment$$ViewBinder<T extends PlusFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493005, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, 2131493005, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
