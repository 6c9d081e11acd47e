/*
 * Binds the activity's item list to a RecyclerView as coupon rows followed by one footer row.
 * getItemViewType returns 1 for a MyPacketFooterItem and 0 for anything else. onCreateViewHolder
 * picks the footer or packet holder from that number, and onBindViewHolder casts the item at the
 * same position to match. The adapter keeps no list of its own, so items must be changed on the
 * activity and then announced with notifyDataSetChanged.
 */
package com.elritix.bumblebeeapp.activities.redpacket;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.http.results.LuckyCouponBean;
import com.elritix.bumblebeeapp.util.DateUtils;
import com.elritix.bumblebeeapp.util.DensityUtils;
import com.elritix.bumblebeeapp.util.LogUtils;

class MyPacketAdapter extends RecyclerView.Adapter {
  final MyPacketActivity activity;

  MyPacketAdapter(MyPacketActivity activity) {
    this.activity = activity;
  }

  public int getItemCount() {
    // A null list counts as empty, so nothing is drawn before the first load.
    return activity.items==null?0:activity.items.size();
  }

  public int getItemViewType(int position) {
    return activity.items.get(position) instanceof MyPacketFooterItem ?1:0;
  }

  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof MyPacketActivity$LastVH) {
        // A size of one means the footer is the only item, so it gets a fixed height of 350 dp
        // instead of its inflated height.
        if (activity.items.size()==1) {
            ViewGroup.LayoutParams params=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,DensityUtils.dpToPx(350));
            holder.itemView.setLayoutParams(params);
        }
      TextView textView=((MyPacketActivity$LastVH)holder).textView;
        activity.appendHistoryLink(textView,"没有更多的红包了  ");
    } else {
        LuckyCouponBean coupon = (LuckyCouponBean) activity.items.get(position);
        PacketVH vh = (PacketVH) holder;
        vh.type.setText(activity.boldText(coupon.name));
        vh.money.setText(activity.sizedText(String.valueOf(coupon.value)));
        vh.expire.setText(String.format("有效期至:%s", DateUtils.formatDate(coupon.toTime)));
        if (coupon.moreThan!=null) {
            LogUtils.logDebugTagged("red moreThan", coupon.moreThan+"");
        }
        // With no threshold the coupon reads as usable on any amount; otherwise, for example,
        // moreThan 50 shows "满50可用".
        vh.explain.setText(coupon.moreThan==null?"通用":"满"+coupon.moreThan+"可用");
    }
  }

  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return viewType==1?new MyPacketActivity$LastVH(activity, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_last,null))
            :new PacketVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_packet,null));
  }
}
