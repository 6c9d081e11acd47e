/*
 * Draws the usable packet list straight from the activity's packets and marks the selected row
 * with a check. Each row view carries its position as a tag, which the shared click listener reads
 * to find the coupon that was tapped.
 */
package com.elritix.bumblebeeapp.activities.redpacket;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.http.results.LuckyCouponBean;
import com.elritix.bumblebeeapp.util.DateUtils;

//可用红包列表
class UsablePacketAdapter extends RecyclerView.Adapter {
  final UsablePacketActivity activity;

  UsablePacketAdapter(UsablePacketActivity activity) {
    this.activity = activity;
  }

  public int getItemCount() {
    return activity.packets==null?0:activity.packets.size();
  }

  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    LuckyCouponBean coupon=activity.packets.get(position);
    PacketVH vh=(PacketVH) holder;
    // The tag is reset on every bind because recycled views move between positions.
    vh.itemView.setTag(position);
    if (position == activity.selectedIndex) {
      activity.setItemChecked(vh.itemView, true);
    } else {
      activity.setItemChecked(vh.itemView, false);
    }
    // A coupon whose id matches selectedLuckyId is checked and moves selectedIndex to its
    // position, so the selection follows the coupon rather than the index.
    if (activity.selectedLuckyId ==coupon.lukcyId){
      activity.setItemChecked(vh.itemView,true);
      activity.selectedIndex=position;
    }
    vh.type.setText(activity.boldText(coupon.name));
    vh.money.setText(activity.formatMoney(String.valueOf(coupon.value)));
    vh.expire.setText(String.format("有效期至:%s", DateUtils.formatDate(coupon.toTime)));
    vh.explain.setText(coupon.moreThan==null?"通用":"满"+coupon.moreThan+"可用");
  }

  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Passing parent with attachToRoot false keeps the row's XML layout params without attaching
    // it yet.
    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_packet, parent, false);
    itemView.setOnClickListener(new UsablePacketItemClickListener(this));
    return new PacketVH(itemView);
  }
}
