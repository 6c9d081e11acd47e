/*
 * Feeds SearchAddress entries into a RecyclerView, showing each entry's key and address, with a
 * mark on the selected row. All rows share one click listener. It reads the row's position from
 * the view tag set during binding, updates selectedIndex, and asks the adapter to rebind the
 * affected rows, which redraws the mark.
 */
package com.elritix.bumblebeeapp.activities;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.beans.SearchAddress;

import java.util.ArrayList;

class AddressListAdapter extends RecyclerView.Adapter {
    final SearchAddressActivity activity;
    /**
     * Starts at 0, so the first row is marked before any tap.
     */
    int selectedIndex = 0;
    /**
     * One instance serves every row, because each row carries its own position in its tag.
     */
    private View.OnClickListener clickListener = new AddressItemClickListener(this);
    ArrayList<SearchAddress> addresses;

    public AddressListAdapter(SearchAddressActivity activity, ArrayList data) {
        super();
        this.activity = activity;
        this.addresses = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int index) {
        return createHolder(viewGroup, index);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((SearchAddressActivity.AddressVH) holder, position);
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    /**
     * Inflating with a null parent means the RecyclerView's layout params are not applied to the
     * item root at inflate time.
     */
    public SearchAddressActivity.AddressVH createHolder(ViewGroup parent, int index) {
        return new SearchAddressActivity.AddressVH(activity, LayoutInflater.from
                (parent.getContext()).inflate(R.layout.adapter_address_item, null));
    }

    public void bindHolder(SearchAddressActivity.AddressVH holder, int position) {
        // Setting the tag on every bind keeps it matched to the row's current position when views
        // are recycled.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(clickListener);
        holder.poi.setText(addresses.get(position).key);
        holder.address.setText(addresses.get(position).address);
        // Views are reused, so the mark must be set explicitly both ways or a recycled row would
        // keep a stale mark.
        if (selectedIndex == position) {
            holder.mark.setVisibility(View.VISIBLE);
        } else {
            holder.mark.setVisibility(View.GONE);
        }

    }
}
