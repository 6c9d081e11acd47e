/*
 * Feeds location results into CurrentLocationFragment: the located address and nearby place names
 * go into addressList, the map gets a marker and moves to the fix, and completion stops locating
 * and redraws the list.
 */
package com.elritix.bumblebeeapp.fragments.location;

import com.elritix.bumblebeeapp.beans.Location;
import com.elritix.bumblebeeapp.util.LocationCallback;
import com.elritix.bumblebeeapp.util.LogUtils;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;

import java.util.List;

class CurrentLocationCallback extends LocationCallback {

    final CurrentLocationFragment fragment;

    CurrentLocationCallback(CurrentLocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLocationComplete() {
        fragment.locator.stopLocating();
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onLocation(Location location) {
        LogUtils.logInfo("-----" + location.toString());
        fragment.city = location.city;
        // The adapter reads index 0 as the located address, so this must land before any place
        // names from onPoiList.
        fragment.addressList.add(location.address);
        LatLng latlng = new LatLng(location.lat, location.lnt);
        // 添加定位标记
        fragment.showMarker(latlng);
        // 将地图移到到最后一次定位的位置
        MapStatusUpdate u = MapStatusUpdateFactory
                .newLatLng(latlng);
        fragment.baiduMap.animateMapStatus(u);

    }

    @Override
    public void onPoiList(List<String> poiList) {
        LogUtils.logInfo("-----" + poiList.toString());
        // No refresh here; the new rows show once onLocationComplete calls notifyDataSetChanged.
        fragment.addressList.addAll(poiList);
    }
}
