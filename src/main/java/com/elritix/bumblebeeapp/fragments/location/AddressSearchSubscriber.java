/*
 * Receives the address search result, stores it on the owning CommonLocationFragment, and
 * refreshes that fragment's list and empty-state view.
 */
package com.elritix.bumblebeeapp.fragments.location;

import android.view.View;

import com.elritix.bumblebeeapp.http.ApiException;
import com.elritix.bumblebeeapp.http.ResultSubscriber;
import com.elritix.bumblebeeapp.http.results.AddressSearchResultBean;

import java.util.List;

class AddressSearchSubscriber extends ResultSubscriber {

    final CommonLocationFragment fragment;

    AddressSearchSubscriber(CommonLocationFragment fragment) {
        this.fragment = fragment;

    }

    public void updateAddresses(List<AddressSearchResultBean> addresses) {
        // The adapter reads fragment.addresses directly, so this assignment is what the next
        // rebind shows.
        fragment.addresses = addresses;
        // Null and empty lists both show the empty message; any other size hides it.
        if(fragment.addresses == null || fragment.addresses.size() == 0){
            fragment.data_empty.setVisibility(View.VISIBLE);
        } else {
            fragment.data_empty.setVisibility(View.GONE);
        }
        fragment.adapter.notifyDataSetChanged();

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(ApiException e) {

    }

    @Override
    public void onSuccess(Object value) {
        // The value is assumed to be a list of AddressSearchResultBean; the cast itself is
        // unchecked.
        List<AddressSearchResultBean> addresses = (List<AddressSearchResultBean>) value;
        updateAddresses(addresses);
    }
}
