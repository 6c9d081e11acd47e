/*
 * Binds the activity's packets list to red_packet_item rows for a RecyclerView. The list is read
 * through the activity on every bind and count, and text styling comes from the activity's
 * boldText and sizedText.
 */
package com.elritix.bumblebeeapp.activities.redpacket;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.http.results.LuckyCouponBean;
import com.elritix.bumblebeeapp.util.DateUtils;

class NewRedPacketAdapter extends RecyclerView.Adapter<PacketVH> {
    final NewRedPacketActivity activity;

    NewRedPacketAdapter(NewRedPacketActivity context) {
        activity = context;
    }

    @Override
    public PacketVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PacketVH(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.red_packet_item, null));
    }

    @Override
    public void onBindViewHolder(PacketVH holder, int position) {
        // Position indexes straight into activity.packets, whose size getItemCount reported for
        // the same pass.
        LuckyCouponBean bean = activity.packets.get(position);

        holder.type.setText(activity.boldText(bean.name));
        holder.money.setText(activity.sizedText(String.valueOf(bean.value)));
        holder.expire.setText(String.format("有效期至:%s", DateUtils.formatDate(bean.toTime)));
        // A null moreThan selects the general-use label; otherwise the threshold is concatenated
        // into the minimum-spend text, e.g. moreThan 50 gives 满50可用.
        holder.explain.setText(bean.moreThan == null ? "通用" : "满" + bean.moreThan + "可用");
    }

    @Override
    public int getItemCount() {
        // A null packets list reports zero rows instead of throwing.
        return activity.packets == null ? 0 : activity.packets.size();
    }
}
