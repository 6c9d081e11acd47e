/*
 * Binds FindFragment's web view and swipe-refresh container from the inflated layout and clears
 * both references on unbind; both views are required, so bind fails if the layout lacks either.
 */
package com.elritix.bumblebeeapp.fragments.tab;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class FindFragment$$ViewBinder<T extends FindFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493104, "field 'wevFind'");
    target.wevFind = finder.castView(view, 2131493104, "field 'wevFind'");
    view = finder.findRequiredView(source, 2131493011, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, 2131493011, "field 'swipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.wevFind = null;
    target.swipeRefreshLayout = null;
  }
}
