/*
 * Binds PersonFragment's avatar, name and number views and its feedback and share items. It routes
 * clicks from five views to the fragment's single onClick, which tells them apart by view id.
 * Three of those clickable views have no field, so unbind clears only the five stored references
 * while every click listener stays attached.
 */
package com.elritix.bumblebeeapp.fragments.tab;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class PersonFragment$$ViewBinder<T extends PersonFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493184, "field 'avatar'");
    target.avatar = finder.castView(view, 2131493184, "field 'avatar'");
    view = finder.findRequiredView(source, 2131493185, "field 'name'");
    target.name = finder.castView(view, 2131493185, "field 'name'");
    view = finder.findRequiredView(source, 2131493186, "field 'number'");
    target.number = finder.castView(view, 2131493186, "field 'number'");
    view = finder.findRequiredView(source, 2131493110, "field 'feedBack' and method 'onClick'");
    target.feedBack = finder.castView(view, 2131493110, "field 'feedBack'");
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first
    // one, so a fast double tap reaches onClick once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131493111, "field 'share' and method 'onClick'");
    target.share = finder.castView(view, 2131493111, "field 'share'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Method-only binding: the view is needed just for its click, so nothing is stored, yet a
    // missing view still makes bind throw.
    view = finder.findRequiredView(source, 2131493108, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131493001, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131493109, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.avatar = null;
    target.name = null;
    target.number = null;
    target.feedBack = null;
    target.share = null;
  }
}
