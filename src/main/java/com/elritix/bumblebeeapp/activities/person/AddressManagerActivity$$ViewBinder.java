/*
 * Binds the address list screen: it stores the list and the refresh layout on the target and sends
 * clicks on the back and add buttons, through debounced listeners, to back and addNew. unbind
 * clears the two stored fields, while the click listeners stay on their views.
 */
package com.elritix.bumblebeeapp.activities.person;

import android.view.View;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class AddressManagerActivity$$ViewBinder<T extends com.elritix.bumblebeeapp.activities.person.AddressManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131492992, "field 'list_address'");
    target.list_address = finder.castView(view, 2131492992, "field 'list_address'");
    view = finder.findRequiredView(source, 2131492991, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, 2131492991, "field 'swipeRefreshLayout'");
    // The two buttons are bound for clicks only, so no field is stored for them.
    view = finder.findRequiredView(source, 2131492864, "method 'back'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, 2131492865, "method 'addNew'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.addNew();
        }
      });
  }

  @Override public void unbind(T target) {
    target.list_address = null;
    target.swipeRefreshLayout = null;
  }
}
