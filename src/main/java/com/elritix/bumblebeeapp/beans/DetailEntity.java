/*
 * Name and value pair; the two-argument constructor takes the key first and stores it as name.
 */
package com.elritix.bumblebeeapp.beans;

public class DetailEntity {
    public String value;
    public String name;

    public DetailEntity() {
    }

    public DetailEntity(String key, String value) {
        this.value = value;
        name = key;
    }
}
