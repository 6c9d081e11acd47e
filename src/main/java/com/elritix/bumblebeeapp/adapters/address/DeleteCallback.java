package com.elritix.bumblebeeapp.adapters.address;

import com.elritix.bumblebeeapp.http.ApiException;
import com.elritix.bumblebeeapp.http.EmptyResult;
import com.elritix.bumblebeeapp.http.ResultSubscriber;

/**
 * Handles the delete response for the one position captured when the request was sent.
 */
class DeleteCallback extends ResultSubscriber<EmptyResult> {
    final int position;
    final AddressAdapter adapter;

    DeleteCallback(AddressAdapter addressAdapter,int position) {
        this.adapter = addressAdapter;
        this.position = position;
    }

    @Override
    public void onSuccess(EmptyResult emptyResult) {
        onDeleteSuccess(emptyResult);
    }

    /**
     * The listener is told before the item leaves the list, and the list changes only when a
     * removal listener is set.
     */
    public void onDeleteSuccess(EmptyResult emptyResult) {
        if (adapter.removeListener != null) {
            adapter.removeListener.onAddressRemoved(position);
            adapter.addresses.remove(position);
        }
    }

    /**
     * Errors are ignored and the list stays unchanged.
     */
    @Override
    public void onError(ApiException e) {

    }

    @Override
    public void onCompleted() {

    }
}
