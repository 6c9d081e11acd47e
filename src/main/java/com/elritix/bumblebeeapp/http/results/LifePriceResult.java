package com.elritix.bumblebeeapp.http.results;

import com.elritix.bumblebeeapp.beans.lifePay.LifePaySupport;

import java.util.List;

/**
 * Answer of getLifePrice (type 15, qType 1): the province and city of the queried code and the
 * businesses that can be paid there.
 */
public class LifePriceResult {
    private String pId;
    private String pName;
    private String cId;
    private String cName;
    private List<LifePaySupport> support;

    public String getPId() {
        return pId;
    }

    public String getPName() {
        return pName;
    }

    public String getCId() {
        return cId;
    }

    public String getCName() {
        return cName;
    }

    public List<LifePaySupport> getSupport() {
        return support;
    }
}
