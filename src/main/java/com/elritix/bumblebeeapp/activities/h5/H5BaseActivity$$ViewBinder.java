/*
 * Binds the three views of the shared web layout into an H5BaseActivity's fields through the
 * ButterKnife Finder, and clears them on unbind. findRequiredView fails with the given field
 * description if a view is missing. castView converts the view to the field's type.
 */
package com.elritix.bumblebeeapp.activities.h5;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.elritix.bumblebeeapp.widegts.CustomCommonBar;

public class H5BaseActivity$$ViewBinder<T extends H5BaseActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493090, "field 'wevFind'");
    target.wevFind = finder.castView(view, 2131493090, "field 'wevFind'");
    view = finder.findRequiredView(source, 2131493089, "field 'customCommonBar'");
    target.customCommonBar = finder.castView(view, 2131493089, "field 'customCommonBar'");
    view = finder.findRequiredView(source, 2131492991, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, 2131492991, "field 'swipeRefreshLayout'");
  }

  /**
   * Nulls each field so the activity keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.wevFind = null;
    target.customCommonBar = null;
    target.swipeRefreshLayout = null;
  }
}
