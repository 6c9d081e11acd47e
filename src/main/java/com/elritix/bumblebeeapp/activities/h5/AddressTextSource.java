/*
 * Observable source, subscribed on an io thread, that turns the default address into JSON for the
 * page. It resolves the area names, appends the street address, and splices the result into the
 * serialized bean as an extra defaultAddress field. Its results are written into the activity's
 * addressText, addressBuilder and addressJson fields.
 */
package com.elritix.bumblebeeapp.activities.h5;

import com.elritix.bumblebeeapp.chatdata.AreaDao;
import com.elritix.bumblebeeapp.util.JsonUtils;
import com.elritix.bumblebeeapp.util.LogUtils;

import rx.Observable;
import rx.Subscriber;

class AddressTextSource implements Observable.OnSubscribe {
    final HaiTaoListActivity activity;
    final String province;
    final String city;
    final String county;
    final String address;
    final Object bean;

    AddressTextSource(HaiTaoListActivity activity, String province, String city, String county, String address, Object bean) {
        this.activity = activity;
        this.province = province;
        this.city = city;
        this.county = county;
        this.address = address;
        this.bean = bean;
    }

    public void buildAddressText(Subscriber subscriber) {

        activity.addressText = AreaDao.getAreaName(province, city, county) + address;
        // 转义后插入 JSON 字符串
        activity.addressText = ",\"defaultAddress\":\"" + activity.addressText.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
        LogUtils.logDebugTagged("addressText", activity.addressText);
        activity.addressJson = JsonUtils.toJson(bean);
        activity.addressBuilder = new StringBuilder(activity.addressJson);
        // Inserts the fragment before the last character, which is taken to be the closing brace:
        // {"id":1} becomes {"id":1,"defaultAddress":"..."}.
        activity.addressJson = activity.addressBuilder.insert(activity.addressJson.length() - 1, activity.addressText).toString();
        LogUtils.logDebugTagged("addressfirst", activity.addressJson);

    }


    @Override
    public void call(Object object) {
        buildAddressText((Subscriber) object);
    }
}
