/*
 * Sends clicks on two RedPacketActivity views to RedPacketUnpackListener and
 * RedPacketBackListener. Neither view is stored, so unbind has no field to clear.
 */
package com.elritix.bumblebeeapp.activities.redpacket;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class RedPacketActivity$$ViewBinder<T extends RedPacketActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Both lookups are required, so the layout must contain both ids.
    view = finder.findRequiredView(source, 2131493095, "method 'unpack'");
    view.setOnClickListener(new RedPacketUnpackListener(this, target));
    view = finder.findRequiredView(source, 2131493060, "method 'finish'");
    view.setOnClickListener(new RedPacketBackListener(this, target));
  }

  @Override public void unbind(T target) {
  }
}
