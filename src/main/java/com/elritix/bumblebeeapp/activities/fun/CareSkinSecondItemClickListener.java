package com.elritix.bumblebeeapp.activities.fun;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.elritix.bumblebeeapp.widegts.SettingItem;

class CareSkinSecondItemClickListener extends DebouncingOnClickListener {

  final CareSkinActivity$$ViewBinder binder;

  final CareSkinActivity activity;

  final Finder finder;

  CareSkinSecondItemClickListener(CareSkinActivity$$ViewBinder careskinactivity$$viewbinder, CareSkinActivity careskinactivity, Finder finder1) {
    binder = careskinactivity$$viewbinder;
    activity = careskinactivity;
    finder = finder1;
  }

  @Override
  public void doClick(View view) {
    activity.one((SettingItem)finder.castParam(view, "doClick", 0, "one", 0));
  }
}
