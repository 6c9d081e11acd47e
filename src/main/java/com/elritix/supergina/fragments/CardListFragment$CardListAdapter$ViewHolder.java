/*
 * Holds the text views of one card_list_item row so the adapter can bind data without looking them
 * up again. The constructor finds each view once by id and keeps the owning adapter in a final
 * field.
 */
package com.elritix.supergina.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elritix.bumblebeeapp.R;

public class CardListFragment$CardListAdapter$ViewHolder extends RecyclerView.ViewHolder {
	public TextView titleView;
	final CardListFragment$CardListAdapter adapter;
	public TextView amountView;
	public TextView statusView;
	public TextView nameView;
	public TextView conditionView;
	public TextView periodView;
	public TextView orderTypeView;

	public CardListFragment$CardListAdapter$ViewHolder (CardListFragment$CardListAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
		titleView = (TextView) itemView.findViewById(R.id.tv1);
		amountView = (TextView) itemView.findViewById(R.id.tv2);
		statusView = (TextView) itemView.findViewById(R.id.tv3);
		nameView = (TextView) itemView.findViewById(R.id.tv4);
		conditionView = (TextView) itemView.findViewById(R.id.tv5);
		periodView = (TextView) itemView.findViewById(R.id.tv6);
		// A missing id in the inflated layout leaves its field null.
		orderTypeView = (TextView) itemView.findViewById(R.id.orderTypeName);
	}
}
