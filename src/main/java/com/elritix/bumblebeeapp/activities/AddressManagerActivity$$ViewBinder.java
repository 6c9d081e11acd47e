/*
 * Binds an AddressManagerActivity: the list view goes into list_address, and the back view's
 * debounced click calls back(). unbind clears only list_address and leaves the click listener
 * attached.
 */
package com.elritix.bumblebeeapp.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class AddressManagerActivity$$ViewBinder<T extends com.elritix.bumblebeeapp.activities.AddressManagerActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131492999, "field 'list_address'");
    target.list_address = finder.castView(view, 2131492999, "field 'list_address'");
    view = finder.findRequiredView(source, 2131492864, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.back();
      }
    });
  }

  @Override public void unbind(T target) {
    target.list_address = null;
  }
}
