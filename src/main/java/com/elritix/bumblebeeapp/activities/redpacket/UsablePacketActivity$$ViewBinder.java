/*
 * Wires the usable packet screen's views into its fields and hooks the back area to finish. bind
 * looks up each required view by id, casts it to the field type and stores it. The description
 * string names the field or method in the error thrown when a view is missing. unbind clears the
 * three view fields but leaves the back panel's click listener attached.
 */
package com.elritix.bumblebeeapp.activities.redpacket;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.widegts.CustomCommonBar;

//可用红包列表
public class UsablePacketActivity$$ViewBinder<T extends UsablePacketActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    // Only a click listener is attached here; the panel view itself is not stored on the target.
    view = finder.findRequiredView(source, R.id.left_pannel, "method 'finish'");
    view.setOnClickListener(new UsablePacketBackListener(this, target));
  }

  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.bar = null;
  }
}
