/*
 * Receives the user's address list from the search request started in HaiTaoListActivity.initData.
 * It picks the first entry marked default and hands it to the activity, which builds the address
 * JSON for the page. onSuccess casts the untyped result to a list, and errors are only logged.
 */
package com.elritix.bumblebeeapp.activities.h5;

import com.elritix.bumblebeeapp.http.ApiException;
import com.elritix.bumblebeeapp.http.ResultSubscriber;
import com.elritix.bumblebeeapp.http.results.AddressSearchResultBean;
import com.elritix.bumblebeeapp.util.LogUtils;

import java.util.List;

class AddressListSubscriber extends ResultSubscriber {
    final HaiTaoListActivity activity;

    AddressListSubscriber(HaiTaoListActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores the first default entry found and stops scanning. A null list does nothing. If no
     * entry is marked default, defaultAddress keeps whatever value it already had.
     */
    public void handleAddresses(List<AddressSearchResultBean> data) {
        //////////////地址///////////get设置默认地址
        if (data != null) {
            for (AddressSearchResultBean addressSearchResultBean : data) {
                if (addressSearchResultBean.isDefault) {
                    activity.defaultAddress = addressSearchResultBean;
                    break;
                }
            }
            if (activity.defaultAddress != null) {
                // String.valueOf turns province, city and county into text for the area-name
                // lookup. The bean itself is passed along to be serialized.
                activity.loadDefaultAddressText(String.valueOf(activity.defaultAddress.province), String.valueOf(activity.defaultAddress.city), String.valueOf(activity.defaultAddress.county), activity.defaultAddress.address, activity.defaultAddress);
            }
        }
    }

    @Override
    public void onCompleted() {

    }


    @Override
    public void onError(ApiException e) {
        // Logged only, so the page receives no default address from this request.
        LogUtils.logInfoTagged("error", e.getMessage());
    }

    @Override
    public void onSuccess(Object o) {
        handleAddresses((List<AddressSearchResultBean>) o);
    }
}
