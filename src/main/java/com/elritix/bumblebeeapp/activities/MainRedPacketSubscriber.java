/*
 * Result subscriber for a request that returns LuckyCouponBean items. A non-empty list is
 * serialized with JsonUtils and passed as the "list" extra when RedPacketActivity is started.
 */
package com.elritix.bumblebeeapp.activities;

import android.content.Intent;

import com.elritix.bumblebeeapp.activities.redpacket.RedPacketActivity;
import com.elritix.bumblebeeapp.http.ApiException;
import com.elritix.bumblebeeapp.http.ResultSubscriber;
import com.elritix.bumblebeeapp.http.results.LuckyCouponBean;
import com.elritix.bumblebeeapp.util.JsonUtils;

import java.util.List;

/**
 * Red packets that are waiting for the user open RedPacketActivity with them as JSON; none, or an
 * error, opens nothing.
 */
class MainRedPacketSubscriber extends ResultSubscriber<List<LuckyCouponBean>> {

    final MainActivity activity;

    MainRedPacketSubscriber(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<LuckyCouponBean> result) {
        // The null check comes first, so a null result and an empty list both fall through without
        // starting anything.
        if (result != null && result.size() > 0) {
            activity.startActivity(new Intent(activity, RedPacketActivity.class).putExtra("list", JsonUtils.toJson(result)));
        }
    }

    @Override
    public void onError(ApiException apiException) {
    }

    /**
     * No action on completion; all the work happens in onSuccess.
     */
    @Override
    public void onCompleted() {
    }
}
