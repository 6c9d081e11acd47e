/*
 * Holds the text views of one selectable card row, looked up once when the row is created so
 * binding does not search the view tree again. It also keeps the adapter that created it.
 */
package com.elritix.supergina.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elritix.bumblebeeapp.R;

public class CardSelectActivity$CardListAdapter$ViewHolder extends RecyclerView.ViewHolder {
    
    public TextView titleView, amountView, conditionView,
            nameView, periodView, orderTypeView;
    final CardSelectActivity$CardListAdapter owner;
    
    public CardSelectActivity$CardListAdapter$ViewHolder(CardSelectActivity$CardListAdapter owner, View v) {
        super(v);
        this.owner = owner;
        // The ids tv1, tv2, tv4, tv5 and tv6 map to title, amount, name, condition and period. No
        // view is looked up under tv3.
        titleView = (TextView) v.findViewById(R.id.tv1);
        amountView = (TextView) v.findViewById(R.id.tv2);
        nameView = (TextView) v.findViewById(R.id.tv4);
        conditionView = (TextView) v.findViewById(R.id.tv5);
        periodView = (TextView) v.findViewById(R.id.tv6);
        orderTypeView = (TextView) v.findViewById(R.id.orderTypeName);

    }
}
