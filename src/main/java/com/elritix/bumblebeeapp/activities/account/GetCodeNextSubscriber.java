/*
 * Handles the result of a GetCodeAcitivity request. A success casts the payload to EmptyResult and
 * moves the activity to its next step through navigateNext. A failure shows the ApiException
 * message as a toast.
 */
package com.elritix.bumblebeeapp.activities.account;

import com.elritix.bumblebeeapp.http.ApiException;
import com.elritix.bumblebeeapp.http.EmptyResult;
import com.elritix.bumblebeeapp.http.ResultSubscriber;

class GetCodeNextSubscriber
        extends ResultSubscriber {
    final GetCodeAcitivity activity;

    GetCodeNextSubscriber(final GetCodeAcitivity getCodeAcitivity) {
        activity = getCodeAcitivity;
    }

    public void onGetCodeSuccess(final EmptyResult empty) {
        activity.navigateNext();
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(final ApiException apiException) {
        activity.showToast(apiException.getMessage());
    }

    @Override
    public void onSuccess(final Object object) {
        // The cast throws ClassCastException if the payload is anything other than an EmptyResult.
        onGetCodeSuccess((EmptyResult) object);
    }
}
