/*
 * Shows the saved addresses held in fragment.addresses as rows with a single selection.
 * selectedIndex marks the chosen row: CommonItemClickListener changes it, bindAddress draws the
 * mark and icon from it, and getSelectedAddress turns the chosen entry into text for
 * AddressProvider. AddressSearchSubscriber fills the list and calls notifyDataSetChanged.
 */
package com.elritix.bumblebeeapp.fragments.location;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.chatdata.AreaDao;
import com.elritix.bumblebeeapp.http.results.AddressSearchResultBean;
import com.elritix.bumblebeeapp.util.LogUtils;

class CommonLocationAdapter extends RecyclerView.Adapter {

    final CommonLocationFragment fragment;
    /**
     * Starts on row 0, so the first address counts as chosen until the user taps another.
     */
    int selectedIndex = 0;
    /**
     * One listener is shared by all rows; it tells them apart by the position tag.
     */
    private View.OnClickListener clickListener = new CommonItemClickListener(this);

    CommonLocationAdapter(CommonLocationFragment fragment) {
        this.fragment = fragment;
    }

    public CommonLocationFragment$AddVH newAddressViewHolder(ViewGroup parent, int viewType) {

        // Inflated without a parent, so layout_ attributes on the row's root view are not applied
        // from the RecyclerView.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_of_account, null);
        CommonLocationFragment$AddVH holder = new CommonLocationFragment$AddVH(convertView);
        return holder;
    }

    public String getSelectedAddress() {
        String result = "";
        // Returns an empty string when there are no addresses or the chosen entry is null;
        // otherwise the area name looked up from province, city and county, followed by the street
        // address.
        if(fragment.addresses != null && fragment.addresses.size() > 0) {
            AddressSearchResultBean item = fragment.addresses.get(selectedIndex);
            if(item != null) {
                result = AreaDao.getAreaName(String.valueOf(item.province), String.valueOf(item.city), String.valueOf(item.county)) + item.address;
            }
        }
        return result;

    }

    public String getTypeLabel(int type) {
        // Type 1 and type 2 get their own labels; any other value falls back to this one.
        String ret = "其他：";
        if(type == 1) {
            ret = "家里：";
        } else if(type == 2) {
            ret = "公司：";
        }
        return ret;
    }

    public void bindAddress(final CommonLocationFragment$AddVH holder, int position) {
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(clickListener);

        AddressSearchResultBean address = fragment.addresses.get(position);

        holder.name.setText(address.recipient);
        holder.address.setText(getTypeLabel(address.type) + address.address);
        // The identity line only checks whether cardNo is empty, choosing between two fixed texts.
        holder.validation.setText("身份信息：" + (TextUtils.isEmpty(address.cardNo) ? "未上传" : "已上传"));
        holder.phone.setText(address.phone);

        if (selectedIndex == position) {
            holder.mark.setVisibility(View.VISIBLE);
            holder.name.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_address_selected, 0, 0, 0);
        } else {
            // INVISIBLE keeps the mark's space, so selected and unselected rows keep the same
            // layout.
            holder.mark.setVisibility(View.INVISIBLE);
            holder.name.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_address_default, 0, 0, 0);
        }
    }

    @Override
    public int getItemCount() {
        int count = fragment.addresses == null ? 0 : fragment.addresses.size();
        LogUtils.logInfo("count" + count);
        return count;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        CommonLocationFragment$AddVH addressHolder = (CommonLocationFragment$AddVH) holder;
        bindAddress(addressHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newAddressViewHolder(parent, viewType);
    }
}
