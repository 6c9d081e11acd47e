/*
 * A base callback with empty methods, so a caller overrides only the location events it needs.
 */
package com.elritix.bumblebeeapp.util;

import com.elritix.bumblebeeapp.beans.Location;

import java.util.List;

public class LocationCallback {
    public void onLocation(Location location) {
    }

    public void onPoiList(List<String> pois) {
    }

    public void onLocationComplete() {
    }
}
