/*
 * Fills HaitaoFragment's web view and swipe layout fields from the inflated view by resource id,
 * with the finder raising an error naming the field if a view is absent; unbind sets both fields
 * back to null.
 */
package com.elritix.bumblebeeapp.fragments.tab;

import android.view.View;

import butterknife.ButterKnife;

import com.elritix.bumblebeeapp.R;

public class HaitaoFragment$$ViewBinder<T extends HaitaoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wev_find, "field 'wevFind'");
    target.wevFind = finder.castView(view, R.id.wev_find, "field 'wevFind'");
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_layout, "field 'swipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.wevFind = null;
    target.swipeRefreshLayout = null;
  }
}
