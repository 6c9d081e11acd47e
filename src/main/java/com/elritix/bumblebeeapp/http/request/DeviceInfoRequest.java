/*
 * Snapshot of device and app details, every field filled from DeviceInfo or PreferenceHelper when
 * the object is built, so later changes in those sources do not reach an existing instance.
 */
package com.elritix.bumblebeeapp.http.request;

import com.elritix.bumblebeeapp.http.BaseParams;
import com.elritix.bumblebeeapp.util.DeviceInfo;
import com.elritix.bumblebeeapp.util.PreferenceHelper;

public class DeviceInfoRequest extends BaseParams {
    public String deviceId= DeviceInfo.getDeviceUniqueId();
    public String deviceName=DeviceInfo.getDeviceModel();
    /**
     * deviceType is the constant 3 for every instance.
     */
    public int deviceType= 3;
    public String channelCode= DeviceInfo.getUmengChannel();
    public String appId=DeviceInfo.getPackageName2();
    public String appVersion=DeviceInfo.getVersionName();
    public String ip=DeviceInfo.getIpAddress2();
    public int configVersion= PreferenceHelper.getConfigVersion();
}
