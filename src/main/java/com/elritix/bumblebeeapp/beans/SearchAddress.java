/*
 * Pairs a search key with an address, both public string fields.
 */
package com.elritix.bumblebeeapp.beans;

public class SearchAddress {
    public String key;
    public String address;
}
