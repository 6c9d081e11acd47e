/*
 * Completes an address delete once the server reports success, by removing the captured entry from
 * the adapter's list. AddressAdapter.deleteAddress makes one instance per request.
 */
package com.elritix.bumblebeeapp.adapters.address;

import com.elritix.bumblebeeapp.http.results.AddressSearchResultBean;
import com.elritix.bumblebeeapp.http.ApiException;
import com.elritix.bumblebeeapp.http.EmptyResult;
import com.elritix.bumblebeeapp.http.ResultSubscriber;

/**
 * Handles the delete response for the one entry captured when the request was sent.
 */
class DeleteCallback extends ResultSubscriber<EmptyResult> {
    final AddressAdapter adapter;
    final AddressSearchResultBean item;

    DeleteCallback(AddressAdapter addressAdapter,int position) {
        this.adapter = addressAdapter;
        // The entry is taken at construction so it can be found again later, even if positions
        // have changed by then.
        this.item = addressAdapter.addresses.get(position);
    }

    @Override
    public void onSuccess(EmptyResult emptyResult) {
        onDeleteSuccess(emptyResult);
    }

    public void onDeleteSuccess(EmptyResult emptyResult) {
        if (adapter.removeListener != null) {
            // The position is looked up again because it may differ from the one at request time.
            // A result below zero means the entry is no longer in the list, and nothing happens.
            int index = adapter.addresses.indexOf(item);
            if (index < 0) {
                return;
            }
            // The listener is told the index before the entry is removed. With no listener set,
            // nothing is removed.
            adapter.removeListener.onAddressRemoved(index);
            adapter.addresses.remove(index);
        }
    }

    @Override
    public void onError(ApiException e) {

    }

    @Override
    public void onCompleted() {

    }
}
