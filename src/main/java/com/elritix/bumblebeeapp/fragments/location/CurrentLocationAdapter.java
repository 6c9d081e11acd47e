/*
 * Shows the located address and nearby place names from fragment.addressList as rows with one
 * selection. Entry 0 is treated as the located address: row 0 shows a fixed label instead of its
 * text, every row shows it as the subtitle, and getSelectedAddress puts it in front of any other
 * chosen place.
 */
package com.elritix.bumblebeeapp.fragments.location;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elritix.bumblebeeapp.R;

class CurrentLocationAdapter extends RecyclerView.Adapter {

    final CurrentLocationFragment fragment;
    /**
     * Row 0 starts selected, so the located address is the default answer.
     */
    int selectedIndex = 0;
    private View.OnClickListener clickListener = new CurrentItemClickListener(this);


    public CurrentLocationAdapter(CurrentLocationFragment fragment) {
        this.fragment = fragment;
    }

    public CurrentLocationFragment$AddressVH newAddressViewHolder(ViewGroup parent, int viewType) {

        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_of_location, null);
        CurrentLocationFragment$AddressVH holder = new CurrentLocationFragment$AddressVH(fragment, convertView);
        return holder;
    }

    public String getSelectedAddress() {
        // Example: with addressList [A, B, C] and selectedIndex 2 the result is "A,C"; with
        // selectedIndex 0 it is just "A".
        String str = selectedIndex == 0 ? fragment.addressList.get(selectedIndex) :
                fragment.addressList.get(0) + "," + fragment.addressList.get(selectedIndex);
        return str;
    }

    public void bindAddress(final CurrentLocationFragment$AddressVH holder, int position) {
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(clickListener);

        if (position == 0) {
            holder.poi.setText("默认位置");
        } else {
            holder.poi.setText(fragment.addressList.get(position));
        }

        if (selectedIndex == position) {
            holder.mark.setVisibility(View.VISIBLE);
        } else {
            // GONE removes the mark's space, unlike INVISIBLE in CommonLocationAdapter.
            holder.mark.setVisibility(View.GONE);
        }

        holder.address.setText(fragment.addressList.get(0));
    }

    @Override
    public int getItemCount() {
        // New entries show only after the callback calls notifyDataSetChanged.
        return fragment.addressList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CurrentLocationFragment$AddressVH addressHolder = (CurrentLocationFragment$AddressVH) holder;
        bindAddress(addressHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newAddressViewHolder(parent, viewType);
    }

}
