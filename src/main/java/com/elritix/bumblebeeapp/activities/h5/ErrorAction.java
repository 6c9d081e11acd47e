/*
 * Error callback for the address-text Observable; call casts the error to Throwable and passes it
 * to handleError.
 */
package com.elritix.bumblebeeapp.activities.h5;

import rx.functions.Action1;

class ErrorAction implements Action1 {
    final HaiTaoListActivity activity;

    ErrorAction(HaiTaoListActivity activity) {
        this.activity = activity;
    }

    public void handleError(Throwable throwable) {
    }


    @Override
    public void call(Object object) {
        handleError((Throwable) object);
    }
}
