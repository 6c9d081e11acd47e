/*
 * A pull only hides the spinner again; no request is made, unlike the scroll listener, which calls
 * requestPackets.
 */
package com.elritix.bumblebeeapp.activities.redpacket;

import android.support.v4.widget.SwipeRefreshLayout;

//可用红包列表
class UsablePacketRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final UsablePacketActivity activity;

  UsablePacketRefreshListener(UsablePacketActivity activity) {
    this.activity = activity;
  }

  public void onRefresh() {
    activity.swipeRefreshLayout.setRefreshing(false);
  }
}
