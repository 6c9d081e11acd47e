/*
 * Payment request fields, all public with no defaults, so the caller sets userId and token itself,
 * unlike ContractRequest, which reads them from PreferenceHelper.
 */
package com.elritix.bumblebeeapp.http.request;

import com.elritix.bumblebeeapp.http.BaseParams;

public class PaymentRequest extends BaseParams {
    public double cardPrice;
    public String desc;
    public String groupId;
    public double payPrice;
    public long userId;
    public String token;
    public int type;
    public long operatorId;
    public String operatorName;
    public String userPhone;
    public String userName;
    public String phone;

}
