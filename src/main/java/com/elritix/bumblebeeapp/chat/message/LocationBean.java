/*
 * Holds an address with latitude and longitude, fixed in the constructor with no setters. It
 * extends MessageBean directly, so it has a send status and callback but no uuid or layout type.
 */
package com.elritix.bumblebeeapp.chat.message;

public class LocationBean extends MessageBean {
    private double latitude;
    private String locationAddress;
    private double longitude;

    public LocationBean(String locationAddress, double latitude, double longitude) {
        this.locationAddress = locationAddress;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    public double getLongitude() {
        return longitude;
    }
}
