/*
 * Binds CardItem entries to card_list_item rows for CardListFragment's RecyclerView. The row count
 * comes from the adapter's own items field, but onBindViewHolder reads each item from the
 * fragment's cardData.items, so the two lists must stay the same length. In a fragment opened for
 * used cards, rows get grey text and a status badge chosen by item.status. Every row gets the
 * amount, the name, a usage condition rendered from HTML, and an expiry date formatted with the
 * fragment's dateFormat.
 */
package com.elritix.supergina.fragments;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elritix.bumblebeeapp.R;
import com.elritix.supergina.api.model.CardItem;
import com.elritix.supergina.utils.DebugLogger;

import java.util.Date;
import java.util.List;

class CardListFragment$CardListAdapter extends RecyclerView.Adapter<CardListFragment$CardListAdapter$ViewHolder> {
	public List<CardItem> items = null;

	final CardListFragment fragment; // 外部类实例引用

	public CardListFragment$CardListAdapter(CardListFragment fragment, List<CardItem> items) {
		super();
		this.fragment = fragment;
		this.items = items;
	}

	@Override
	public CardListFragment$CardListAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_list_item, parent, false);
		return new CardListFragment$CardListAdapter$ViewHolder(this, view);
	}

	public void clear() {
		// Only nulls the list without notifying; getItemCount then returns 0.
		this.items = null;
	}

	@Override
	public void onBindViewHolder(CardListFragment$CardListAdapter$ViewHolder viewHolder, int position) {
		DebugLogger.log("onBindViewHolder size", this.fragment.cardData.items.size() + " - " + position);
		CardItem item = this.fragment.cardData.items.get(position);
		// The fragment's used flag, restored from its arguments, decides this styling for every
		// row.
		if(this.fragment.used) {
			viewHolder.titleView.setTextColor(this.fragment.getResources().getColor(R.color.card_item_used_text));
			viewHolder.amountView.setTextColor(this.fragment.getResources().getColor(R.color.card_item_used_text));
			viewHolder.nameView.setTextColor(this.fragment.getResources().getColor(R.color.card_item_used_text));
			viewHolder.conditionView.setTextColor(this.fragment.getResources().getColor(R.color.card_item_used_text));
			viewHolder.periodView.setTextColor(this.fragment.getResources().getColor(R.color.card_item_used_text));
			// Status 1 gets the used text and shape. Any other status gets the expired text and
			// shape.
			if(item.status == 1) {
			    viewHolder.statusView.setText("已使用");
			    viewHolder.statusView.setBackgroundResource(R.drawable.card_status_used_shape);
			}
			else {
			    viewHolder.statusView.setText("已过期");
			    viewHolder.statusView.setBackgroundResource(R.drawable.card_status_overtime_shape);
			}
			viewHolder.statusView.setVisibility(View.VISIBLE);
		}

		// Concatenating with "" passes text. setText with a bare int would be read as a string
		// resource id.
		viewHolder.amountView.setText(item.amount + "");
		viewHolder.nameView.setText(item.name + item.type_name);
		String condition;
		// use_condition 0 shows a no-minimum message. 1 puts item.amount into the message. Any
		// other value puts enabled_amount into it.
		if(item.use_condition == 0) {
			condition = "不限制金额";
		} else if(item.use_condition == 1) {
			condition = String.format("订单金额大于<font color=\"red\">%s</font>可用", new Object[]{Integer.valueOf(item.amount)});
		} else {
			condition = String.format("满<font color=\"red\">%s</font>元可用", new Object[]{Integer.valueOf(item.enabled_amount)});
		}
		// Html.fromHtml turns the font tag into red colouring for the number.
		viewHolder.conditionView.setText(Html.fromHtml(condition));
		viewHolder.periodView.setText("有效期至"
				+ this.fragment.dateFormat.format(new Date(item.period_date)));
		// A null or empty orderTypeName hides the view with GONE, so it takes no space in the row.
		if(TextUtils.isEmpty(item.orderTypeName)) {
			viewHolder.orderTypeView.setVisibility(View.GONE);
		} else {
			viewHolder.orderTypeView.setVisibility(View.VISIBLE);
			viewHolder.orderTypeView.setText(item.orderTypeName);
		}
	}

	public void setItems(List<CardItem> items) {
		this.items = items;
		// Rebinds every row from the new list.
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return this.items == null ? 0 : this.items.size();
	}
}
