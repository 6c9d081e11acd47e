/*
 * Binds LocationActivity's tab layout and pager through ButterKnife's Finder and wires two click
 * handlers. The back and send views get only LocationBackClickListener and
 * LocationSendClickListener, each holding the target, and no fields. That is why unbind clears
 * just tabLayout and viewPager.
 */
package com.elritix.bumblebeeapp.activities;

import android.view.View;

import butterknife.ButterKnife;

public class LocationActivity$$ViewBinder<T extends LocationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493028, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, 2131493028, "field 'tabLayout'");
    view = finder.findRequiredView(source, 2131493023, "field 'viewPager'");
    target.viewPager = finder.castView(view, 2131493023, "field 'viewPager'");
    // findRequiredView fails when the view is absent, so the layout must contain both clickable
    // views.
    view = finder.findRequiredView(source, 2131492864, "method 'back'");
    view.setOnClickListener(
      new LocationBackClickListener(
        this, target));
    view = finder.findRequiredView(source, 2131492865, "method 'sendLocation'");
    view.setOnClickListener(
      new LocationSendClickListener(
        this, target));
  }

  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
  }
}
