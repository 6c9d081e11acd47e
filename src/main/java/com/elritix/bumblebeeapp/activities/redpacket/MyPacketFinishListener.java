/*
 * Click handler created by the view binder that closes the packet list screen; the debouncing base
 * class drops rapid repeat taps.
 */
package com.elritix.bumblebeeapp.activities.redpacket;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

//我的红包列表
class MyPacketFinishListener extends DebouncingOnClickListener {
  final MyPacketActivity$$ViewBinder binder;

  final MyPacketActivity activity;

  MyPacketFinishListener(MyPacketActivity$$ViewBinder binder, MyPacketActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  public void doClick(View p0) {
    activity.finish();
  }
}
