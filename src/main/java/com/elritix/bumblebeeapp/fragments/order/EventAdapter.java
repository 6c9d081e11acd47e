/*
 * Adapts EventFragment's shared items list to RecyclerView rows: each row inflates item_event into
 * an EventVH and is filled from the OrderResultBean at its position. The adapter keeps no data of
 * its own. The row count and contents are read from eventFragment.items on every call, so the
 * fragment must call notifyDataSetChanged after changing that list.
 */
package com.elritix.bumblebeeapp.fragments.order;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.fragments.order.EventFragment.EventVH;
import com.elritix.bumblebeeapp.http.results.OrderResultBean;
import com.elritix.bumblebeeapp.util.DateUtils;
import com.elritix.bumblebeeapp.util.ImageUrlUtils;
import com.elritix.bumblebeeapp.widegts.ColorBgDrawable;

class EventAdapter extends RecyclerView.Adapter<EventVH> {
    final EventFragment eventFragment;

    EventAdapter(EventFragment eventFragment) {
        this.eventFragment = eventFragment;
    }

    @Override
    public EventVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent; RecyclerView attaches the returned row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event, null);
        EventVH holder = new EventVH(eventFragment, view);
        return holder;
    }

    @Override
    public void onBindViewHolder(EventVH holder, int position) {
        // The list is raw, so every entry must be an OrderResultBean or this cast throws
        // ClassCastException.
        OrderResultBean event = (OrderResultBean) eventFragment.items.get(position);
        // Tags the row view with its index so code that holds only the view can find its entry.
        holder.itemView.setTag(position);
        // Falls back to white when the event's color cannot be parsed
        int headerColor = -1;
        try {
            headerColor = Color.parseColor(event.getColor());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs in finally so the header always gets a background, using the fallback when
            // parsing failed.
            holder.header.setBackgroundDrawable(new ColorBgDrawable(headerColor, -1));
        }
        eventFragment.requestManager.load(ImageUrlUtils.toAbsoluteImageUrl(event.getIcon())).centerCrop().into(holder.icon);
        holder.title.setText(event.getTitle());
        // Price, symbol and state are hidden on every event row; only icon, title, creation time
        // and description are shown.
        holder.price.setVisibility(View.GONE);
        holder.symbol.setVisibility(View.GONE);
        holder.createTime.setText(DateUtils.formatDate(event.getCreateTime()));
        holder.description.setText(event.getDesc());
        holder.state.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // Reports zero while items is still null, so the list can be queried before initData has
        // built it.
        return eventFragment.items == null ? 0 : eventFragment.items.size();
    }
}
