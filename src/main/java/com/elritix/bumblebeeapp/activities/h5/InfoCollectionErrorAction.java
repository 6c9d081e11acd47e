/*
 * Error callback for the info-collection activity's subscription; it discards the throwable, so
 * the activity's state stays unchanged.
 */
package com.elritix.bumblebeeapp.activities.h5;

import rx.functions.Action1;

class InfoCollectionErrorAction implements Action1<Throwable> {

    final InfoCollectionPageActivity activity;

    InfoCollectionErrorAction(InfoCollectionPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Throwable throwable) {
        // 失败
    }

}
