/*
 * RecyclerView adapter for the card selection list, and it shares its selection state with the
 * owning CardSelectActivity. Binding marks a row as selected from activity.selectedPosition. While
 * needSelect is true, it also preselects the row whose id matches the card id passed in. A row
 * click clears needSelect and is passed on to the activity's onClick, which reads the row position
 * from the view tag. setCards replaces the list and also ends the pull-to-refresh spinner.
 */
package com.elritix.supergina.activities;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elritix.bumblebeeapp.R;

import java.util.Date;
import java.util.List;

class CardSelectActivity$CardListAdapter extends RecyclerView.Adapter {
    public List<com.elritix.supergina.net.model.CardItem> cards = null;
    final com.elritix.supergina.activities.CardSelectActivity activity;

    public CardSelectActivity$CardListAdapter(com.elritix.supergina.activities.CardSelectActivity activity, List cards) {
        this.activity = activity;
        this.cards = cards;
    }

    public CardSelectActivity$CardListAdapter$ViewHolder createHolder(ViewGroup parent, int i) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_list_select_item, parent, false);
        // Every row shares this click path. Clearing needSelect first stops later rebinds from
        // moving the selection back to the preselected card after the user has chosen one.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.needSelect = false;
                activity.onClick(view);
            }
        });
        return new CardSelectActivity$CardListAdapter$ViewHolder(this, v);
    }

    public void bindHolder(CardSelectActivity$CardListAdapter$ViewHolder holder, int position) {
        // Stores the adapter position so the activity's onClick can tell which row was tapped.
        holder.itemView.setTag(position);
        final com.elritix.supergina.net.model.CardItem card = cards.get(position);
        // Recycled views may still show an old selection, so the state is set explicitly on every
        // bind.
        if (position == activity.selectedPosition)
            activity.setItemSelected(holder.itemView, true);
        else activity.setItemSelected(holder.itemView, false);
        // The preselection applies only once. For example, if cardId is 42 and row 3 holds card
        // 42, that row is marked, selectedPosition becomes 3, and needSelect turns false.
        if (activity.needSelect && activity.cardId == card.id) {
            activity.setItemSelected(holder.itemView, true);
            activity.selectedPosition = position;
            activity.needSelect = false;
        }
        holder.amountView.setText(card.amount + "");
        holder.nameView.setText(card.name + card.type);

        final String conditionText; // 使用条件
        // A use_condition of 0 means no limit, and 1 shows card.amount. Any other value shows
        // enabled_amount as a threshold. The red amount is rendered by Html.fromHtml.
        switch (card.use_condition) {
            case 0: // 无条件
                conditionText = "不限制金额";
                break;
            case 1: // 有条件
                conditionText = String.format("订单金额大于<font color=\"red\">%s</font>可用",
                        card.amount);
                break;
            default: // 满减
                conditionText = String.format("满<font color=\"red\">%s</font>元可用",
                        card.enabled_amount);
        }
        holder.conditionView.setText(Html.fromHtml(conditionText));
        // period_date is passed to Date as milliseconds and formatted with the activity's
        // yyyy-MM-dd formatter.
        holder.periodView.setText("有效期至" + activity.dateFormat.format(new Date(card.period_date)));
        if (TextUtils.isEmpty(card.orderTypeName)) {
            holder.orderTypeView.setVisibility(View.GONE);
        } else {
            holder.orderTypeView.setVisibility(View.VISIBLE);
            holder.orderTypeView.setText(card.orderTypeName);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return cards == null ? 0 : cards.size();
    }

    public void setCards(List<com.elritix.supergina.net.model.CardItem> cards) {
        this.cards = cards;
        notifyDataSetChanged();
        // A refresh ends when new data is set, so the spinner is stopped here.
        activity.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder only ever returns holders made by
        // createHolder.
        bindHolder((CardSelectActivity$CardListAdapter$ViewHolder)holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return createHolder(parent, i);
    }
}
