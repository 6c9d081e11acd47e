/*
 * Binds MainActivity's views through ButterKnife's Finder: five single fields, four tab click
 * listeners and the tab array. unbind nulls the six fields. Each tab view is looked up twice, once
 * to attach its listener and once to fill target.tab, with the same four ids both times, so every
 * entry of tab has a listener.
 */
package com.elritix.bumblebeeapp.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493023, "field 'viewPager'");
    target.viewPager = finder.castView(view, 2131493023, "field 'viewPager'");
    view = finder.findRequiredView(source, 2131492940, "field 'title'");
    target.title = finder.castView(view, 2131492940, "field 'title'");
    view = finder.findRequiredView(source, 2131493033, "field 'messagecount'");
    target.messagecount = finder.castView(view, 2131493033, "field 'messagecount'");
    view = finder.findRequiredView(source, 2131493035, "field 'myCount'");
    target.myCount = finder.castView(view, 2131493035, "field 'myCount'");
    view = finder.findRequiredView(source, 2131492866, "field 'bar'");
    target.bar = finder.castView(view, 2131492866, "field 'bar'");
    // Each tab view gets its own listener class, built with this binder and the target.
    view = finder.findRequiredView(source, 2131493030, "method 'onTabChange'");
    view.setOnClickListener(
      new MainTabClickListenerOne(
        this, target));
    view = finder.findRequiredView(source, 2131493032, "method 'onTabChange'");
    view.setOnClickListener(
      new MainTabClickListenerTwo(
        this, target));
    view = finder.findRequiredView(source, 2131493031, "method 'onTabChange'");
    view.setOnClickListener(
      new MainTabClickListenerThree(
        this, target));
    view = finder.findRequiredView(source, 2131493034, "method 'onTabChange'");
    view.setOnClickListener(
      new MainTabClickListenerFour(
        this, target));
    // The order of this array, not the order of the listeners above, defines the indexes
    // MainActivity uses in selectTab and currentTab.
    target.tab = finder.arrayOf(
        (TextView) finder.findRequiredView(source, 2131493030, "field 'tab'"), 
        (TextView) finder.findRequiredView(source, 2131493031, "field 'tab'"), 
        (TextView) finder.findRequiredView(source, 2131493032, "field 'tab'"), 
        (TextView) finder.findRequiredView(source, 2131493034, "field 'tab'")
    );
  }

  /**
   * Listeners stay on the views; only the target's references are cleared.
   */
  @Override public void unbind(T target) {
    target.viewPager = null;
    target.title = null;
    target.messagecount = null;
    target.myCount = null;
    target.bar = null;
    target.tab = null;
  }
}
