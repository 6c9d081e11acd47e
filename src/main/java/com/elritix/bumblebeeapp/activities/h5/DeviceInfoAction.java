/*
 * Stores each DeviceInfoRequest from the sticky subscription made in
 * HaiTaoJsInterface.getDeviceInfo in the activity's addressForm, which that method returns as
 * JSON.
 */
package com.elritix.bumblebeeapp.activities.h5;

import com.elritix.bumblebeeapp.http.request.DeviceInfoRequest;

import rx.functions.Action1;

class DeviceInfoAction implements Action1<DeviceInfoRequest> {

    final HaiTaoJsInterface host;

    DeviceInfoAction(HaiTaoJsInterface host) {
        this.host = host;
    }

    @Override
    public void call(DeviceInfoRequest deviceInfoBeen) {

        host.activity.addressForm = deviceInfoBeen;
    }

}
