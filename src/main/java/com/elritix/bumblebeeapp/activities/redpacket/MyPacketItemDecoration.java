/*
 * Gives every list row 20 px of space on the left, right and bottom and none on top, so adjacent
 * rows end up 20 px apart.
 */
package com.elritix.bumblebeeapp.activities.redpacket;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class MyPacketItemDecoration extends RecyclerView.ItemDecoration {
  final MyPacketActivity activity;

  MyPacketItemDecoration(MyPacketActivity activity) {
    this.activity = activity;
  }

  public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
    int spacing = 20;
    rect.set(spacing,0,spacing,spacing);
  }
}
