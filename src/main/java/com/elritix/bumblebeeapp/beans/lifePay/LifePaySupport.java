package com.elritix.bumblebeeapp.beans.lifePay;

import java.util.List;

/**
 * One utility-bill business (water, power, gas...) of a city, with the units that collect it.
 */
public class LifePaySupport {
    private String tId;
    private String tName;
    private String tType;
    private List<SupportUnit> units;

    public String getTId() {
        return tId;
    }

    public String getTName() {
        return tName;
    }

    public String getTType() {
        return tType;
    }

    public List<SupportUnit> getUnits() {
        return units;
    }
}
