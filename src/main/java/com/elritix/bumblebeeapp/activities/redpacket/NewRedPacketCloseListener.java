/*
 * Click handler created by the view binder that closes the new packet screen; the debouncing base
 * class drops rapid repeat taps.
 */
package com.elritix.bumblebeeapp.activities.redpacket;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

//生成新红包的页面
class NewRedPacketCloseListener extends DebouncingOnClickListener {
  final NewRedPacketActivity$$ViewBinder binder;

  final NewRedPacketActivity activity;

  NewRedPacketCloseListener(NewRedPacketActivity$$ViewBinder binder, NewRedPacketActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  public void doClick(View p0) {
    activity.finish();
  }
}
