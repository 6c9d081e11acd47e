/*
 * Connects the swipe-to-refresh gesture to AddressManagerActivity, so each pull calls
 * loadAddresses on the activity given to the constructor.
 */
package com.elritix.bumblebeeapp.activities.person;

import android.support.v4.widget.SwipeRefreshLayout;

class AddressRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final AddressManagerActivity activity;

    AddressRefreshListener(AddressManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadAddresses();
    }
}
