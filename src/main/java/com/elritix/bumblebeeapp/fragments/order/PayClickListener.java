/*
 * Starts payment for a tapped status button: the tag gives the row position, and an order with
 * status 2 opens the payment screen with its id, price as balance and type, then records a pay
 * event.
 */
package com.elritix.bumblebeeapp.fragments.order;

import android.content.Intent;
import android.view.View;

import com.elritix.bumblebeeapp.activities.PayActivity;
import com.elritix.bumblebeeapp.http.results.OrderResultBean;
import com.elritix.bumblebeeapp.util.ActivityHelper;

class PayClickListener implements View.OnClickListener {

    final OrderAdapter adapter;

    PayClickListener(OrderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = Integer.parseInt(v.getTag().toString());
        OrderResultBean bean = (OrderResultBean) adapter.orderFragment.items.get(position);
        // The status is read from the bean at click time, not from how the button was styled.
        if (bean.getStatus() == 2) {
            adapter.orderFragment.startActivity(new Intent(adapter.orderFragment.getActivity(), PayActivity.class).putExtra("orderIds", "" + bean.getId()).putExtra("balance", bean.getPrice()).putExtra("type",bean.getType()));
            ActivityHelper.trackPay(13);
        } else if (bean.getStatus() == 3) {
        }
    }
}
