/*
 * Callback that receives the chosen province, city and county, each passed with its code.
 */
package com.elritix.bumblebeeapp.dialogs;

public abstract interface OnAddressSelectedListener {
    public abstract void onAddressSelected(String province, String provinceCode, String city, String cityCode, String county, String countyCode);
}
