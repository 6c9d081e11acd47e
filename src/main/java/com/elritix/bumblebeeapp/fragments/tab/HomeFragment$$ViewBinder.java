/*
 * Binds HomeFragment's grid and assistant head view by resource id, raising an error naming the
 * field if a view is absent. Taps on the assistant view go to a HomeChatClickListener built with
 * this binder and the target, which the description string links to gotoChat. Unbind nulls both
 * fields.
 */
package com.elritix.bumblebeeapp.fragments.tab;

import android.view.View;

import butterknife.ButterKnife;

import com.elritix.bumblebeeapp.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gv, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.aid, "field 'aid' and method 'gotoChat'");
    target.aid = finder.castView(view, R.id.aid, "field 'aid'");
    view.setOnClickListener(new HomeChatClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.gridView = null;
    target.aid = null;
  }
}
