/*
 * Binder for PlusHolder: bind finds two required views in the item view and stores them in icon
 * and name, which PlusAdapter fills for each cell; unbind sets both fields back to null.
 */
package com.elritix.bumblebeeapp.fragments.input;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class PlusFragment$PlusHolder$$ViewBinder<T extends PlusFragment.PlusHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131492939, "field 'icon'");
    target.icon = finder.castView(view, 2131492939, "field 'icon'");
    view = finder.findRequiredView(source, 2131493159, "field 'name'");
    target.name = finder.castView(view, 2131493159, "field 'name'");
  }

  @Override public void unbind(T target) {
    target.icon = null;
    target.name = null;
  }
}
