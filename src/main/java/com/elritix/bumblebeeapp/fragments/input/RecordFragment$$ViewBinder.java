/*
 * Binder for RecordFragment: bind finds the required view in source, casts it and stores it in
 * recordView; unbind sets that field back to null.
 */
package com.elritix.bumblebeeapp.fragments.input;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class RecordFragment$$ViewBinder<T extends RecordFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493357, "field 'recordView'");
    target.recordView = finder.castView(view, 2131493357, "field 'recordView'");
  }

  @Override public void unbind(T target) {
    target.recordView = null;
  }
}
