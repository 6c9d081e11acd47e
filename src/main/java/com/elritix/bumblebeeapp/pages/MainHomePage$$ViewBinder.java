/*
 * Binds MainHomePage's required drag-sort grid from its inflated children and nulls the reference
 * on unbind; bind fails if the layout has no such view.
 */
package com.elritix.bumblebeeapp.pages;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MainHomePage$$ViewBinder<T extends MainHomePage> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493074, "field 'gridView'");
    target.gridView = finder.castView(view, 2131493074, "field 'gridView'");
  }

  @Override
  public void unbind(T target) {
    target.gridView = null;
  }
}
