/*
 * Click handler created by the view binder that forwards a tap to the new packet screen's share
 * method; rapid repeat taps are dropped.
 */
package com.elritix.bumblebeeapp.activities.redpacket;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

//生成新红包的页面
class NewRedPacketShareListener extends DebouncingOnClickListener {
  final NewRedPacketActivity$$ViewBinder binder;

  final NewRedPacketActivity activity;

  NewRedPacketShareListener(NewRedPacketActivity$$ViewBinder binder, NewRedPacketActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  public void doClick(View p0) {
    activity.share();
  }
}
