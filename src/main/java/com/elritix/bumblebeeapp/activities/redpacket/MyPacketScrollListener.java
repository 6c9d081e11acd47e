/*
 * Tracks the last visible row while scrolling, and requests another page once scrolling stops with
 * that row being the final one.
 */
package com.elritix.bumblebeeapp.activities.redpacket;

import android.support.v7.widget.RecyclerView;

//我的红包列表
class MyPacketScrollListener extends RecyclerView.OnScrollListener {
  final MyPacketActivity activity;

  MyPacketScrollListener(MyPacketActivity activity) {
    this.activity = activity;
  }

  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView,newState);
    //滑到最后一项时按每页1000条(与requestMyPackets一致,末尾的页脚不算)加载下一页
    if (newState==0&&activity.adapter.getItemCount()==activity.currentPage+1) {
      // For example, 1001 items (1000 coupons plus the footer) give 1000/1000+1 = page 2.
      activity.requestMyPackets((activity.items.size()-1)/1000+1);
    }
  }

  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView,dx,dy);
    activity.currentPage=activity.layoutManager.findLastVisibleItemPosition();
  }
}
