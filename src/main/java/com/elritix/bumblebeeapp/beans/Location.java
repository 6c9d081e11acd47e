/*
 * Holds lnt, lat, city and address. toString quotes only address, so unset values print city=null
 * but address='null'.
 */
package com.elritix.bumblebeeapp.beans;

public class Location {

    public double lnt;
    public double lat;
    public String city;
    public String address;

    @Override
    public String toString() {
        return "Location{" +
                "lnt=" + lnt +
                ", lat=" + lat +
                ", city=" + city +
                ", address='" + address + '\'' +
                '}';
    }
}
