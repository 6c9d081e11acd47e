/*
 * Handles the packet list response for the my-packets screen. A non-empty result is sorted by
 * descending value and replaces the activity's items, with a footer added last, before the adapter
 * is refreshed. A null or empty result hides the list, shows the empty view and sets its link text
 * to open the record screen. onCompleted stops the refresh spinner.
 */
package com.elritix.bumblebeeapp.activities.redpacket;

import java.util.Collections;
import java.util.List;

import android.view.View;

import com.elritix.bumblebeeapp.http.ApiException;
import com.elritix.bumblebeeapp.http.ResultSubscriber;
import com.elritix.bumblebeeapp.http.results.LuckyCouponBean;
import com.elritix.bumblebeeapp.util.JsonUtils;
import com.elritix.bumblebeeapp.util.LogUtils;

class MyPacketSubscriber extends ResultSubscriber {
  final MyPacketActivity activity;

  MyPacketSubscriber(MyPacketActivity activity) {
    this.activity = activity;
  }

  public void onCompleted() {
    activity.swipeRefreshLayout.setRefreshing(false);
  }

  public void onError(ApiException exception) {
  }

  public void onSuccess(Object result) {
    onMyPacketsLoaded((List<LuckyCouponBean>) result);
  }

  public void onMyPacketsLoaded(List<LuckyCouponBean> data) {
    if (data!=null&&data.size()>0) {
      LogUtils.logDebugTagged("myred", JsonUtils.toJson(data)+data.size());
      Collections.sort(data,new MyPacketComparator(this));
      activity.recyclerView.stopScroll();
      activity.items.clear();
      activity.items.addAll(data);
      // The footer is added after sorting, so it always sits last and every earlier index still
      // holds a coupon for the adapter's cast.
      activity.items.add(new MyPacketFooterItem(activity));
      LogUtils.logDebugTagged("redMy", JsonUtils.toJson(activity.items));
      activity.adapter.notifyDataSetChanged();
    } else {
        activity.haveRed.setVisibility(View.GONE);
        activity.noRed.setVisibility(View.VISIBLE);
        activity.clickText.setOnClickListener(new MyPacketRecordClickListener(this));
    }
  }
}
