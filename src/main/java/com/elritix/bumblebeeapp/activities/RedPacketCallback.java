/*
 * Handles the list of usable coupons for the payment screen. New coupons are merged into
 * packetSet, and the highest-valued coupon in the whole set is chosen. Its value and id are
 * stored, and the submit label shows balance minus that value. Error and completion rewrite the
 * label the same way, so it reflects packetMoney whatever the outcome.
 */
package com.elritix.bumblebeeapp.activities;

import com.elritix.bumblebeeapp.http.ApiException;
import com.elritix.bumblebeeapp.http.ResultSubscriber;
import com.elritix.bumblebeeapp.http.results.LuckyCouponBean;
import com.elritix.bumblebeeapp.util.JsonUtils;
import com.elritix.bumblebeeapp.util.LogUtils;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

class RedPacketCallback extends ResultSubscriber<List<LuckyCouponBean>> {
    final PayActivity activity;

    RedPacketCallback(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ApiException e) {
        activity.showToast(e.getMessage());
        activity.submit.setText(String.format("确认支付%.2f元", activity.balance - activity.packetMoney));
    }

    @Override
    public void onCompleted() {
        activity.submit.setText(String.format("确认支付%.2f元", activity.balance - activity.packetMoney));
    }

    @Override
    public void onSuccess(List<LuckyCouponBean> data) {
        onRedPackets(data);

    }

    public void onRedPackets(List<LuckyCouponBean> data) {
        // A null or empty list leaves the chosen coupon and the label untouched.
        if (data != null && data.size() > 0) {
            LogUtils.logDebugTagged("redorderusable", JsonUtils.toJson(data));
            activity.packetSet.addAll(data);
            // Copying the whole set, not just this batch, lets coupons received earlier compete
            // for first place.
            List<LuckyCouponBean> list = new LinkedList<>(activity.packetSet);
            Collections.sort(list, new RedPacketValueComparator(this));
            LogUtils.logDebugTagged("list", list.toString());
            // The comparator orders by value, highest first, so index 0 is the largest. For
            // example, values 5.0, 10.0 and 2.5 pick 10.0, and a balance of 30 then shows
            // 确认支付20.00元.
            activity.packetMoney = list.get(0).value;
            activity.luckyId = list.get(0).lukcyId;
            LogUtils.logDebugTagged("reduser", "" + activity.packetMoney);
            activity.showPacket(activity.packetMoney);
            activity.submit.setText(String.format("确认支付%.2f元", activity.balance - activity.packetMoney));
        }
    }
}
