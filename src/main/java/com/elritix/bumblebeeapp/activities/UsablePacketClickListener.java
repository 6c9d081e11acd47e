/*
 * Opens the coupon picker for a result with request code 2. It passes the selected coupon, the
 * balance and the pay type as the extras selected, balance and type.
 */
package com.elritix.bumblebeeapp.activities;

import android.content.Intent;
import android.view.View;

import com.elritix.bumblebeeapp.activities.redpacket.UsablePacketActivity;

class UsablePacketClickListener implements View.OnClickListener {
    final PayActivity activity;

    UsablePacketClickListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivityForResult(new Intent(activity, UsablePacketActivity.class)
                .putExtra("selected", activity.selectedPacket)
                .putExtra("balance", activity.balance)
                .putExtra("type", activity.payType), 2);
    }
}
