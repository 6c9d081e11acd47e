/*
 * Pull-to-refresh reloads the packet list from page 1; the subscriber's onCompleted later hides
 * the spinner.
 */
package com.elritix.bumblebeeapp.activities.redpacket;

import android.support.v4.widget.SwipeRefreshLayout;

class MyPacketRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final MyPacketActivity activity;

  MyPacketRefreshListener(MyPacketActivity activity) {
    this.activity = activity;
  }

  public void onRefresh() {
    activity.requestMyPackets(1);
  }
}
