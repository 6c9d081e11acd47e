package com.elritix.bumblebeeapp.activities.fun;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CareSkinChatClickListener extends DebouncingOnClickListener {

  final CareSkinActivity$$ViewBinder binder;

  final CareSkinActivity activity;

  CareSkinChatClickListener(CareSkinActivity$$ViewBinder careskinactivity$$viewbinder, CareSkinActivity careskinactivity) {
    binder = careskinactivity$$viewbinder;
    activity = careskinactivity;
  }

  @Override
  public void doClick(View view) {
    activity.gotoChat();
  }
}
