/*
 * Takes address search results and appends them to AddressManagerActivity's shared addressList,
 * then has the activity's adapter redraw; on completion it stops the swipe-refresh spinner.
 */
package com.elritix.bumblebeeapp.activities.person;

import com.elritix.bumblebeeapp.http.ApiException;
import com.elritix.bumblebeeapp.http.ResultSubscriber;
import com.elritix.bumblebeeapp.http.results.AddressSearchResultBean;
import com.elritix.bumblebeeapp.util.LogUtils;

import java.util.List;

class AddressSearchSubscriber extends ResultSubscriber {

    final AddressManagerActivity activity;

    AddressSearchSubscriber(AddressManagerActivity activity) {
        super();
        this.activity = activity;
    }


    /**
     * Results are added on top of what addressList already holds rather than replacing it.
     * notifyDataSetChanged must follow addAll, or the list view keeps showing the old rows.
     */
    public void addAddresses(List<AddressSearchResultBean> addressInfo) {
        activity.addressList.addAll(addressInfo);
        activity.addressAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCompleted() {
        // The null check lets this run even when the activity has no swipeRefreshLayout.
        if (activity.swipeRefreshLayout != null) activity.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onError(ApiException e) {
        LogUtils.logInfo("error");
    }

    @Override
    public void onSuccess(Object argument) {
        addAddresses((List<AddressSearchResultBean>) argument);
    }
}
