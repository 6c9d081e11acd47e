/*
 * Butter Knife binder for GoodDisplay's logo, title and price views. bind looks each one up as a
 * required view by id and casts it to the field's type; unbind sets all three back to null.
 */
package com.elritix.bumblebeeapp.chat.display;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

// Generated code from Butter Knife. Do not modify!
public class GoodDisplay$$ViewBinder<T extends GoodDisplay> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing view makes findRequiredView fail while binding, and the quoted field name appears in
   * the error.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493043, "field 'logo'");
    target.logo = finder.castView(view, 2131493043, "field 'logo'");
    view = finder.findRequiredView(source, 2131492940, "field 'title'");
    target.title = finder.castView(view, 2131492940, "field 'title'");
    view = finder.findRequiredView(source, 2131493061, "field 'price'");
    target.price = finder.castView(view, 2131493061, "field 'price'");
  }

  @Override public void unbind(T target) {
    target.logo = null;
    target.title = null;
    target.price = null;
  }
}
