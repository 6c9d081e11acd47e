/*
 * Fills NewRedPacketActivity's sum, recycleView and share fields from source by id and routes
 * clicks to the share and close listeners. unbind nulls those three fields.
 */
package com.elritix.bumblebeeapp.activities.redpacket;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class NewRedPacketActivity$$ViewBinder<T extends NewRedPacketActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493056, "field 'sum'");
    target.sum = finder.castView(view, 2131493056, "field 'sum'");
    view = finder.findRequiredView(source, 2131493005, "field 'recycleView'");
    target.recycleView = finder.castView(view, 2131493005, "field 'recycleView'");
    // The same view is both stored in share and given the share listener, so the field and the
    // click handler refer to one button.
    view = finder.findRequiredView(source, 2131493057, "field 'share' and method 'share'");
    target.share = finder.castView(view, 2131493057, "field 'share'");
    view.setOnClickListener(new NewRedPacketShareListener(this, target));
    // The back view only gets a click listener and is never stored, so unbind leaves it alone.
    view = finder.findRequiredView(source, 2131492864, "method 'finish'");
    view.setOnClickListener(new NewRedPacketCloseListener(this, target));
  }

  @Override public void unbind(T target) {
    target.sum = null;
    target.recycleView = null;
    target.share = null;
  }
}
