package com.elritix.bumblebeeapp.activities.redpacket;

import android.view.View;

import com.elritix.bumblebeeapp.http.ApiException;
import com.elritix.bumblebeeapp.http.ResultSubscriber;
import com.elritix.bumblebeeapp.http.results.LuckyCouponBean;

import java.util.List;

/**
 * Handles one page of records, appending it to activity.records.
 */
class PacketRecordCallback extends ResultSubscriber {
    final PacketRecordActivity activity;

    PacketRecordCallback(PacketRecordActivity context) {
        activity = context;
    }

    public void showPackets(List<LuckyCouponBean> packets) {
        // A null or empty page leaves records unchanged. It hides the list and shows noRed only
        // while no earlier page has shown any record.
        if (packets != null && packets.size() > 0) {
            activity.records.addAll(packets);
            activity.adapter.notifyDataSetChanged();
        } else if (activity.records.isEmpty()) {
            activity.recyclerView.setVisibility(View.GONE);
            activity.noRed.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSuccess(Object data) {
        // Any data that is not a List throws ClassCastException here.
        showPackets((List<LuckyCouponBean>) data);
    }

    @Override
    public void onError(ApiException e) {
        activity.showToast(e.getMessage());
    }

    @Override
    public void onCompleted() {

    }
}
