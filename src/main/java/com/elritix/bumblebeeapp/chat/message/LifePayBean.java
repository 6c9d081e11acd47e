/*
 * Middle-layout card with no direction, shown with DisplayType.LIFEPAY. It only holds state: a tip
 * text, business and unit string lists each paired with an int position, an account, a city and a
 * list of LifePaySupport entries.
 */
package com.elritix.bumblebeeapp.chat.message;

import com.elritix.bumblebeeapp.beans.lifePay.LifePaySupport;
import com.elritix.bumblebeeapp.chat.display.DisplayType;
import com.elritix.bumblebeeapp.chat.layout.LayoutType;
import com.elritix.bumblebeeapp.chat.layout.MsgDirection;

import java.util.List;

public class LifePayBean extends ChatMessageBean {
    /**
     * Default tip text, which setTip can replace.
     */
    private String tip = "查询";
    /**
     * Null until set; the lists are stored as passed, not copied.
     */
    private List<String> business, units;
    private String account;
    private String city;
    private List<LifePaySupport> supports;
    /**
     * Both start at 0 and are never checked against the sizes of business or units.
     */
    private int businessPos, unitPos;

    /**
     * MsgBeanFactory passes a random UUID, so each card is a distinct list entry.
     */
    public LifePayBean(String uuid) {
        super(LayoutType.MIDDLE, DisplayType.LIFEPAY, MsgDirection.NONE, uuid);
    }

    public String getAccount() {
        return account;
    }

    public List<String> getBusiness() {
        return business;
    }

    public int getBusinessPos() {
        return businessPos;
    }

    public String getCity() {
        return city;
    }

    public List<LifePaySupport> getSupports() {
        return supports;
    }

    public String getTip() {
        return tip;
    }

    public int getUnitPos() {
        return unitPos;
    }

    public List<String> getUnits() {
        return units;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setBusiness(List<String> business) {
        this.business = business;
    }

    public void setBusinessPos(int businessPos) {
        this.businessPos = businessPos;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setSupports(List<LifePaySupport> supports) {
        this.supports = supports;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setUnitPos(int unitPos) {
        this.unitPos = unitPos;
    }

    public void setUnits(List<String> units) {
        this.units = units;
    }
}
