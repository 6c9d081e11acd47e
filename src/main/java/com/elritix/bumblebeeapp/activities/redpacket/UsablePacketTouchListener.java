/*
 * Item touch listener that never intercepts, so every touch reaches the rows and their click
 * listeners as usual; its other callbacks are empty.
 */
package com.elritix.bumblebeeapp.activities.redpacket;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

//可用红包列表
class UsablePacketTouchListener implements RecyclerView.OnItemTouchListener {
  final UsablePacketActivity activity;

  UsablePacketTouchListener(UsablePacketActivity activity) {
    this.activity = activity;
  }

  public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    // Returning false here means onTouchEvent is not routed to this listener.
    return false;
  }

  public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
  }

  public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
  }
}
