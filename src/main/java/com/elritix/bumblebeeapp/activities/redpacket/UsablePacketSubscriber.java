/*
 * Handles the usable packet response: coupons are sorted by descending value and replace the
 * activity's packets before the adapter is told. An error shows its message as a toast. A null or
 * empty result leaves the current list as it is.
 */
package com.elritix.bumblebeeapp.activities.redpacket;

import java.util.Collections;
import java.util.List;

import com.elritix.bumblebeeapp.http.ApiException;
import com.elritix.bumblebeeapp.http.ResultSubscriber;
import com.elritix.bumblebeeapp.http.results.LuckyCouponBean;
import com.elritix.bumblebeeapp.util.JsonUtils;
import com.elritix.bumblebeeapp.util.LogUtils;

//可用红包列表
class UsablePacketSubscriber extends ResultSubscriber {
  final UsablePacketActivity activity;

  UsablePacketSubscriber(UsablePacketActivity activity) {
    this.activity = activity;
  }

  public void onCompleted() {
  }

  public void onError(ApiException exception) {
    activity.showToast(exception.getMessage());
  }

  public void onSuccess(Object result) {
    onPacketsLoaded((List) result);
  }

  public void onPacketsLoaded(List<LuckyCouponBean> data) {
    if (data==null||data.size()<=0) return;
    LogUtils.logDebugTagged("redorderusable", JsonUtils.toJson(data)+data.size());
    Collections.sort(data,new PacketValueComparator(this));
    activity.recyclerView.stopScroll();
    // Refilling the same list object keeps the adapter, which reads activity.packets directly, in
    // step without handing it a new reference.
    activity.packets.clear();
    activity.packets.addAll(data);
    LogUtils.logDebugTagged("red", JsonUtils.toJson(activity.packets));
    activity.adapter.notifyDataSetChanged();
  }
}
