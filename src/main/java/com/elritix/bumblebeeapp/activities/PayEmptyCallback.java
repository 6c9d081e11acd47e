/*
 * Subscriber for a payment-screen request whose result carries no data. Errors, completion and
 * success all pass without any effect, since onPayResult has an empty body.
 */
package com.elritix.bumblebeeapp.activities;

import com.elritix.bumblebeeapp.http.ApiException;
import com.elritix.bumblebeeapp.http.EmptyResult;
import com.elritix.bumblebeeapp.http.ResultSubscriber;

class PayEmptyCallback extends ResultSubscriber<EmptyResult> {
    final PayActivity activity;

    PayEmptyCallback(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ApiException e) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onSuccess(EmptyResult emptyResult) {
        onPayResult(emptyResult);
    }

    public void onPayResult(EmptyResult emptyResult) {
    }
}
