/*
 * Error callback for the device-info subscription; it ignores the throwable, so
 * activity.addressForm keeps its previous value.
 */
package com.elritix.bumblebeeapp.activities.h5;

import rx.functions.Action1;

class DeviceInfoErrorAction implements Action1<Throwable> {

    final HaiTaoJsInterface host;

    DeviceInfoErrorAction(HaiTaoJsInterface host) {
        this.host = host;
    }

    @Override
    public void call(Throwable throwable) {
        // 失败
    }

}
