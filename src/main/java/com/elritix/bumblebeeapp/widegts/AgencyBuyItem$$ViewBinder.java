/*
 * Butter Knife binder that finds the icon, title and desc child views of an AgencyBuyItem by
 * resource id, casts each one to its field's type and assigns it. unbind clears all three again.
 */
package com.elritix.bumblebeeapp.widegts;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class AgencyBuyItem$$ViewBinder<T extends AgencyBuyItem> implements ViewBinder<T> {
  @Override 
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, if the id is absent, so the children must
    // already be inflated when bind runs.
    view = finder.findRequiredView(source, 2131492939, "field 'icon'");
    target.icon = finder.castView(view, 2131492939, "field 'icon'");
    view = finder.findRequiredView(source, 2131492940, "field 'title'");
    target.title = finder.castView(view, 2131492940, "field 'title'");
    view = finder.findRequiredView(source, 2131493247, "field 'desc'");
    target.desc = finder.castView(view, 2131493247, "field 'desc'");
  }

  /**
   * Nulling the fields drops the target's references to its child views.
   */
  @Override public void unbind(T target) {
    target.icon = null;
    target.title = null;
    target.desc = null;
  }
}
