/*
 * Records the last visible row during scrolling and asks the activity to request the whole list
 * again when scrolling stops with the last row visible.
 */
package com.elritix.bumblebeeapp.activities.redpacket;

import android.support.v7.widget.RecyclerView;

//可用红包列表
class UsablePacketScrollListener extends RecyclerView.OnScrollListener {
  final UsablePacketActivity activity;

  UsablePacketScrollListener(UsablePacketActivity activity) {
    this.activity = activity;
  }

  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView,newState);
    // State 0 is idle; with 6 packets, lastVisiblePosition 5 makes 5+1 equal the count and
    // triggers the request.
    if (newState==0&&activity.adapter.getItemCount()==activity.lastVisiblePosition+1) {
      activity.requestPackets();
    }
  }

  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView,dx,dy);
    activity.lastVisiblePosition=activity.layoutManager.findLastVisibleItemPosition();
  }
}
