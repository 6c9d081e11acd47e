/*
 * Wraps a single Baidu LocationClient in a lazily created singleton that delivers one location
 * result to a callback the caller supplies. startLocating stores the callback and starts the
 * client. onReceiveLocation converts the result into the app's Location, reports it along with its
 * POI names, and then stops, so each start yields at most one report.
 */
package com.elritix.bumblebeeapp.util;

import com.elritix.bumblebeeapp.application.SGApplication;
import com.elritix.bumblebeeapp.beans.Location;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;

import java.util.ArrayList;
import java.util.List;

public class LocationHelper implements BDLocationListener {

    private static LocationHelper instance = null;

    private LocationClient locationClient = null;
    private LocationCallback callback;

    private LocationHelper() {
        locationClient = new LocationClient(SGApplication.getAppContext());
        configureClient();
    }


    public static LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }

        return instance;
    }

    /**
     * A scan span of 0 asks for a single fix rather than periodic updates, and GPS is off.
     * Address, description and POI list are requested because the callback reports the address and
     * POI names.
     */
    private void configureClient() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);//定位模式
        option.setCoorType("bd09ll");
        option.setScanSpan(0);
        option.setIsNeedAddress(true);
        option.setOpenGps(false);
        option.setLocationNotify(false);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(this);
    }


    public void startLocating(LocationCallback callback) {
        // Only one callback is held, so a second call made before a result arrives replaces the
        // first.
        this.callback = callback;
        locationClient.requestLocation();
        locationClient.start();
    }

    public void stopLocating() {
        callback = null;
        if (locationClient.isStarted()) {
            locationClient.stop();
        }
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        LogUtils.logInfo("address" + (bdLocation != null ? bdLocation.getAddrStr() : null));
        // A null result skips every callback, but the client is still stopped below.
        if (callback != null && bdLocation != null) {
            Location location = new Location();
            location.lat = bdLocation.getLatitude();
            location.lnt = bdLocation.getLongitude();
            location.address = bdLocation.getAddrStr();
            location.city = bdLocation.getCity();
            callback.onLocation(location);

            List<String> pois = new ArrayList<>();
            List<Poi> bdPois = bdLocation.getPoiList();
            if (bdPois != null) {
                for (Poi poi : bdPois) {
                    pois.add(poi.getName());
                }
            }
            // The callback gets three calls in this order: the location, the POI names (possibly
            // an empty list), then completion.
            callback.onPoiList(pois);
            callback.onLocationComplete();
        }

        stopLocating();
    }
}
