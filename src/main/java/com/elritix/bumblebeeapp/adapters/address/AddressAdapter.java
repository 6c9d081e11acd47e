/*
 * Shows a list of shipping addresses in a RecyclerView, one MyAddressHolder row per entry, and
 * sends row taps, edit taps and delete taps to small listener classes in this package.
 * onBindViewHolder fills each row and stores its position as a tag on the row, on the delete
 * button and on the edit area. The listeners read that tag back to find the entry. A delete sends
 * a request through deleteAddress, and DeleteCallback removes the entry from the shared addresses
 * list when the request succeeds.
 */
package com.elritix.bumblebeeapp.adapters.address;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.chatdata.AreaDao;
import com.elritix.bumblebeeapp.http.ApiServiceFactory;
import com.elritix.bumblebeeapp.http.results.AddressSearchResultBean;
import com.elritix.bumblebeeapp.util.LogUtils;
import com.elritix.bumblebeeapp.util.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

import butterknife.Bind;
import butterknife.ButterKnife;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 收货地址管理 adpater
 */

public class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this list with the caller's list. The listeners and DeleteCallback
     * read and change that same list object.
     */
    List<AddressSearchResultBean> addresses = new ArrayList<>();
    Context context;
    OnItemClickListener itemClickListener;
    OnAddressRemovedListener removeListener = null;
    /**
     * Width in pixels that onBindViewHolder gives to each row's delete button.
     */
    private int itemWidth;

    /**
     * One shared instance serves every row; it finds the entry from the position tag on the
     * clicked view.
     */
    private View.OnClickListener itemClick = new ItemClickListener(this);

    /**
     * Also shared by all rows; it reads the position tag set on fix_address.
     */
    private View.OnClickListener editClick = new EditClickListener(this);

    /**
     * Holds only the area name computed by the most recent bind; each bind that needs an area name
     * overwrites it.
     */
    private String fullAddress;

    public AddressAdapter(Context context, List<AddressSearchResultBean> addresses, int itemWidth, OnAddressRemovedListener listener) {
        this.context = context;
        // Stores the reference, not a copy, so removals made by DeleteCallback are seen by the
        // caller too.
        this.addresses = addresses;
        this.itemWidth = itemWidth;
        this.removeListener = listener;
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses view type 0, which matches the single holder class made in
        // onCreateViewHolder.
        return 0;
    }

    /**
     * Maps the address type code to a label: 1 gives "家里" (home), 2 gives "公司" (company), and any
     * other value, including 0 or a negative number, gives "其他" (other).
     */
    public String getTypeLabel(int type) {
        String label = "";
        if (1 == type) {
            label = "家里";
        } else if (2 == type) {
            label = "公司";
        } else {
            label = "其他";
        }
        return label;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // ItemClickListener learns which row was tapped from this position tag.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(itemClick);
        LogUtils.logInfoTagged("------", "position = " + position + "--mItem = " + addresses.size());
        if (holder instanceof MyAddressHolder) {
            // The content view fills the row, and the delete button gets the fixed itemWidth.
            RadioGroup.LayoutParams content = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ((MyAddressHolder) holder).contentView.setLayoutParams(content);

            RadioGroup.LayoutParams delete = new RadioGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            ((MyAddressHolder) holder).deleteButton.setLayoutParams(delete);

            final AddressSearchResultBean item = addresses.get(position);
            if (item.isDefault) {
                ((MyAddressHolder) holder).icon_address.setImageResource(2130903071);
            } else {
                ((MyAddressHolder) holder).icon_address.setImageResource(2130903070);
            }

            ((MyAddressHolder) holder).nick.setText(item.recipient);

            ((MyAddressHolder) holder).phone.setText(item.phone);

            // The card counts as uploaded if either image field is set. It shows "未上传" (not
            // uploaded) only when both fields are null.
            if (item.cardImgUp == null && item.cardImgDown == null) {
                ((MyAddressHolder) holder).card.setText("未上传");
                ((MyAddressHolder) holder).card.setTextColor(context.getResources().getColor(2131558427));
            } else {
                ((MyAddressHolder) holder).card.setText("已上传");
                ((MyAddressHolder) holder).card.setTextColor(context.getResources().getColor(2131558490));
            }

            // When all three area codes are zero, no area was chosen, so only the free-text
            // address is shown, without a type label.
            if (item.province == 0 && item.city == 0 && item.county == 0) {
                LogUtils.logInfoTagged("---", "没有设置地址");
                ((MyAddressHolder) holder).address_detail.setText(item.address);
                // The displayed address text, without any label, is written back into the entry as
                // defaultAddress.
                item.defaultAddress = item.address;
            } else {
                // Example: type 2, area name "A" and address "B" display as "公司:AB", and "AB" is
                // stored in defaultAddress.
                fullAddress = AreaDao.getAreaName(String.valueOf(item.province), String.valueOf(item.city), String.valueOf(item.county));
                ((MyAddressHolder) holder).address_detail.setText(String.format("%s:%s%s", getTypeLabel(item.type), fullAddress, item.address));
                item.defaultAddress = fullAddress + item.address;
            }

            ((MyAddressHolder) holder).deleteButton.setTag(position);
            ((MyAddressHolder) holder).deleteButton.setOnClickListener(new DeleteClickListener(this));

            ((MyAddressHolder) holder).fix_address.setTag(position);
            ((MyAddressHolder) holder).fix_address.setOnClickListener(editClick);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(2130968680, null);
        RecyclerView.ViewHolder vh = null;
        vh = new MyAddressHolder(v);
        return vh;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Sends the delete for the entry at position, using the entry's uid and id plus the saved user
     * token. The request runs on the io scheduler, and the result comes back on the main thread to
     * DeleteCallback. DeleteCallback captures the entry at this moment, so a later change in
     * positions does not matter.
     */
    public void deleteAddress(int position) {
        ApiServiceFactory.getBasicApi().deleteAddress(
                addresses.get(position).uid, PreferenceHelper.getUserToken(), addresses.get(position).id
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DeleteCallback(this,position));
    }

    public class MyAddressHolder extends RecyclerView.ViewHolder {
        View contentView;
        View deleteButton;

        @Bind(R.id.icon_address)
        ImageView icon_address;

        @Bind(R.id.nick)
        TextView nick;

        @Bind(R.id.phone)
        TextView phone;

        @Bind(R.id.address_detail)
        TextView address_detail;

        @Bind(R.id.card)
        TextView card;

        @Bind(R.id.fix_address)
        RelativeLayout fix_address;

        public MyAddressHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @Bind fields through the ViewBinder class for this
            // holder. contentView and deleteButton are looked up by hand afterwards.
            ButterKnife.bind(this,itemView);
            contentView = itemView.findViewById(R.id.item_address_content);
            deleteButton = itemView.findViewById(R.id.delete);
        }
    }
}
