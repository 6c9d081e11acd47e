/*
 * Pairs an area, id and name with a double price, all public and unchecked.
 */
package com.elritix.bumblebeeapp.http.results;

public class AreaPriceBean {
    public String area;
    public String id;
    public String name;
    public double price;
}
