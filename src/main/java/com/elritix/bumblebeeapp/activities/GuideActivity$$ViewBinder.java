/*
 * Binds GuideActivity's view fields through ButterKnife's Finder and clears them again. bind looks
 * up each required view by id, casts it to the field's type, and attaches a
 * GuideStartClickListener holding the target to the start view. unbind nulls the four fields but
 * leaves that listener on the view.
 */
package com.elritix.bumblebeeapp.activities;

import android.view.View;

import butterknife.ButterKnife;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493023, "field 'viewPager'");
    target.viewPager = finder.castView(view, 2131493023, "field 'viewPager'");
    view = finder.findRequiredView(source, 2131493025, "field 'line'");
    target.line = finder.castView(view, 2131493025, "field 'line'");
    view = finder.findRequiredView(source, 2131493026, "field 'redPointer'");
    // redPointer is assigned without castView because its field is declared as a plain View.
    target.redPointer = view;
    view = finder.findRequiredView(source, 2131493024, "field 'start' and method 'start'");
    target.start = finder.castView(view, 2131493024, "field 'start'");
    view.setOnClickListener(
      new GuideStartClickListener(
        this, target));
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.line = null;
    target.redPointer = null;
    target.start = null;
  }
}
