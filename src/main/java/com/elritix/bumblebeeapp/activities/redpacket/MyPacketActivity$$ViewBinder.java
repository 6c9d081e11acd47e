/*
 * Wires up MyPacketActivity's views. bind looks up each required view in source by id, casts it
 * into the matching target field and gives the back view its click listener. unbind nulls the same
 * six fields so the activity no longer holds the views.
 */
package com.elritix.bumblebeeapp.activities.redpacket;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MyPacketActivity$$ViewBinder<T extends MyPacketActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from source, and the quoted description names the
    // field in that failure.
    view = finder.findRequiredView(source, 2131492991, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, 2131492991, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, 2131493005, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, 2131493005, "field 'recyclerView'");
    view = finder.findRequiredView(source, 2131492866, "field 'bar'");
    target.bar = finder.castView(view, 2131492866, "field 'bar'");
    view = finder.findRequiredView(source, 2131493050, "field 'haveRed'");
    target.haveRed = finder.castView(view, 2131493050, "field 'haveRed'");
    view = finder.findRequiredView(source, 2131493051, "field 'noRed'");
    target.noRed = finder.castView(view, 2131493051, "field 'noRed'");
    view = finder.findRequiredView(source, 2131493055, "field 'clickText'");
    target.clickText = finder.castView(view, 2131493055, "field 'clickText'");
    // This view gets only a click listener, MyPacketFinishListener built from this binder and
    // target. It is never stored in a field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, 2131492864, "method 'finish'");
    view.setOnClickListener(new MyPacketFinishListener(this, target));
  }

  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.bar = null;
    target.haveRed = null;
    target.noRed = null;
    target.clickText = null;
  }
}
