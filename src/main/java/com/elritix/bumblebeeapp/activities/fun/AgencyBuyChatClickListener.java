package com.elritix.bumblebeeapp.activities.fun;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AgencyBuyChatClickListener extends DebouncingOnClickListener {

  final AgencyBuyActivity$$ViewBinder binder;

  final AgencyBuyActivity activity;

  AgencyBuyChatClickListener(AgencyBuyActivity$$ViewBinder agencybuyactivity$$viewbinder, AgencyBuyActivity agencybuyactivity) {
    binder = agencybuyactivity$$viewbinder;
    activity = agencybuyactivity;
  }

  @Override
  public void doClick(View view) {
    activity.gotoChat();
  }
}
