/*
 * Opens the detail page for a tapped order row, passing the order's id and price along with a page
 * URL built from the order base URL and that id.
 */
package com.elritix.bumblebeeapp.fragments.order;

import android.content.Intent;
import android.view.View;

import com.elritix.bumblebeeapp.activities.h5.OrderDetailActivity;
import com.elritix.bumblebeeapp.http.results.OrderResultBean;
import com.elritix.bumblebeeapp.util.ApiUrls;

class DetailClickListener implements View.OnClickListener {

    final OrderAdapter adapter;

    DetailClickListener(OrderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The tag is the adapter position set in OrderAdapter.onBindViewHolder; parsing its string
        // form turns it back into an index into the fragment's items.
        int position = Integer.parseInt(v.getTag().toString());
        OrderResultBean bean = (OrderResultBean) adapter.orderFragment.items.get(position);
        String url = ApiUrls.getOrderBaseUrl() + "/order/order/index.html?orderId=" + bean.getId();
        adapter.orderFragment.startActivity(new Intent(adapter.orderFragment.getActivity(), OrderDetailActivity.class).putExtra("url", url).putExtra("orderIds", "" + bean.getId()).putExtra("money", bean.getPrice()));
    }
}
