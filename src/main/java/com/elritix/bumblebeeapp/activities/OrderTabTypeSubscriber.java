/*
 * Receives the order tab types from the backend and passes the list to the activity's
 * setOrderTypes. An ApiException is only logged, so a failed request leaves the activity as it
 * was.
 */
package com.elritix.bumblebeeapp.activities;

import com.elritix.bumblebeeapp.http.ApiException;
import com.elritix.bumblebeeapp.http.ResultSubscriber;
import com.elritix.bumblebeeapp.http.results.TitleTypeBean;
import com.elritix.bumblebeeapp.util.LogUtils;

import java.util.List;

class OrderTabTypeSubscriber extends ResultSubscriber<List<TitleTypeBean>> {
    final OrderListActivity activity;

    OrderTabTypeSubscriber(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ApiException e) {
        LogUtils.logInfo(e.getMessage());
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onSuccess(List<TitleTypeBean> orders) {
        // Success goes through onOrders, so both entry points hand the list to setOrderTypes the
        // same way.
        onOrders(orders);
    }

    public void onOrders(List<TitleTypeBean> orders) {
        activity.setOrderTypes(orders);
    }
}
