/*
 * Carries an address's fields as a Serializable request built on BaseParams, every field public
 * and starting at its type default; province, city and county are longs, not names.
 */
package com.elritix.bumblebeeapp.http.request;

import com.elritix.bumblebeeapp.http.BaseParams;

import java.io.Serializable;

public class AddressRequest extends BaseParams implements Serializable {
    public long userId;
    public String token;
    public String address;
    public String phone;
    public String recipient;
    public String cardNo;
    public String cardImgUp;
    public String cardImgDown;
    public int type;
    public String defaultAddress;
    public long province;
    public long city;
    public long county;
    public long addressId;
}
