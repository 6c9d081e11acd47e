// Stand-in for the Baidu location SDK (com.baidu.location), which is not served: one location fix.
package com.baidu.location;

import java.util.List;

/**
 * Holds one fix's coordinates, city, address and nearby places, all fixed at construction.
 */
public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final String city;
    private final String address;
    private final List<Poi> pois;

    BDLocation(double latitude, double longitude, String city, String address, List<Poi> pois) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.address = address;
        this.pois = pois;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddrStr() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public List<Poi> getPoiList() {
        return pois;
    }
}
