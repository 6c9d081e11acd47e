/*
 * Connects the settings screen's views to a SettingsActivity. bind looks up each required view,
 * stores the ones backed by fields, and attaches listeners that forward clicks and switch changes
 * to the activity's methods. unbind clears only the three view fields, so they are null before
 * bind runs and again after unbind.
 */
package com.elritix.bumblebeeapp.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class SettingsActivity$$ViewBinder<T extends SettingsActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes this description if the layout lacks the
    // view, so a missing or renamed id breaks binding at once rather than at the first click.
    view = finder.findRequiredView(source, 2131492982, "field 'exit' and method 'exit'");
    target.exit = finder.castView(view, 2131492982, "field 'exit'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.exit();
        }
      });
    // The same view is later cast to CompoundButton to attach the checked listener, so the vibrate
    // widget must be a CompoundButton or bind throws a ClassCastException.
    view = finder.findRequiredView(source, 2131492978, "field 'vibrate' and method 'vibrate'");
    target.vibrate = finder.castView(view, 2131492978, "field 'vibrate'");
    ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
      new android.widget.CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          android.widget.CompoundButton p0,
          boolean p1
        ) {
          target.vibrate(p1);
        }
      });
    view = finder.findRequiredView(source, 2131492976, "field 'voice' and method 'voice'");
    target.voice = finder.castView(view, 2131492976, "field 'voice'");
    ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
      new android.widget.CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          android.widget.CompoundButton p0,
          boolean p1
        ) {
          target.voice(p1);
        }
      });
    // back and complain are bound by method only, so there is no field to assign and nothing for
    // unbind to clear.
    view = finder.findRequiredView(source, 2131492864, "method 'back'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, 2131492980, "method 'complain'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.complain();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.exit = null;
    target.vibrate = null;
    target.voice = null;
  }
}
