/*
 * Binds the activity's records list to red_packet_item rows, filling the same text fields as the
 * new-packet list and adding a status stamp to each record.
 */
package com.elritix.bumblebeeapp.activities.redpacket;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.http.results.LuckyCouponBean;
import com.elritix.bumblebeeapp.util.DateUtils;

class PacketRecordAdapter extends RecyclerView.Adapter<PacketVH> {
    final PacketRecordActivity activity;

    PacketRecordAdapter(PacketRecordActivity context) {
        activity = context;
    }

    @Override
    public PacketVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PacketVH(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.red_packet_item, null));
    }

    @Override
    public void onBindViewHolder(PacketVH holder, int position) {
        // records is read without a null check here and in getItemCount, so the activity must
        // create the list before this adapter is attached.
        LuckyCouponBean bean = activity.records.get(position);

        holder.type.setText(activity.boldText(bean.name));
        holder.money.setText(activity.sizedText(String.valueOf(bean.value)));
        holder.expire.setText(String.format("有效期至:%s", DateUtils.formatDate(bean.toTime)));
        holder.explain.setText(bean.moreThan == null ? "通用" : "满" + bean.moreThan + "可用");
        // The stamp compares toTime with the device clock in milliseconds: a record whose expiry
        // has passed gets lable_pass, any other gets label_used, and the flag is made visible in
        // both branches so a recycled row never keeps a hidden flag.
        if (bean.toTime < System.currentTimeMillis()) {
            holder.flag.setImageResource(R.drawable.lable_pass);
            holder.flag.setVisibility(View.VISIBLE);
        } else {
            holder.flag.setImageResource(R.drawable.label_used);
            holder.flag.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return activity.records.size();
    }
}
