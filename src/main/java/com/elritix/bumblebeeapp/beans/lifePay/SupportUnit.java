/*
 * Plain bean pairing a unit id with a unit name, both read and written through getters and
 * setters.
 */
package com.elritix.bumblebeeapp.beans.lifePay;

public class SupportUnit {
    private String uId;
    private String uName;
    public String getUId() {
        return uId;
    }
    public String getUName() {
        return uName;
    }
    public void setUId(String id) {
        uId = id;
    }
    public void setUName(String name) {
        uName = name;
    }


}
