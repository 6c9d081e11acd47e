/*
 * Binds an AgencyBuyActivity: the assistant header fills the assistant field and opens the chat
 * when clicked, while two more views get only debounced click handlers, one for the listing page
 * and one for back. unbind clears the single field that bind set.
 */
package com.elritix.bumblebeeapp.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class AgencyBuyActivity$$ViewBinder<T extends com.elritix.bumblebeeapp.activities.AgencyBuyActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493000, "field 'assistant' and method 'gotoChat'");
    target.assistant = finder.castView(view, 2131493000, "field 'assistant'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.gotoChat();
      }
    });
    // No field is stored for this view; its click only leads to haiTaoDetail.
    view = finder.findRequiredView(source, 2131493001, "method 'haiTaoDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.haiTaoDetail();
      }
    });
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
    target.assistant = null;
  }
}
