/*
 * Contract request whose token and userId are read from PreferenceHelper as each instance is
 * created, so an object keeps the values stored at that moment even if they change later.
 */
package com.elritix.bumblebeeapp.http.request;

import com.elritix.bumblebeeapp.http.BaseParams;
import com.elritix.bumblebeeapp.util.PreferenceHelper;

public class ContractRequest extends BaseParams {
    public String account;
    public String accountName;
    public double balance;
    public String cId;
    public String cName;
    public String contractNo;
    public String paymentDay;
    public String pId;
    public String pName;
    public String tId;
    public String tType;
    public String token=PreferenceHelper.getUserToken();
    public String uId;
    public String uName;
    public long userId= PreferenceHelper.getUserId();
    /**
     * type and qType start at 15 and 2 for every instance, but being public they can be
     * overwritten before use.
     */
    public int type=15;
    public int qType=2;

}
