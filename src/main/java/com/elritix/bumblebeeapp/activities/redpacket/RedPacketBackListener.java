/*
 * Closes the red packet screen when its back control is clicked; ButterKnife's
 * DebouncingOnClickListener drops repeat clicks until the main thread re-enables it.
 */
package com.elritix.bumblebeeapp.activities.redpacket;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RedPacketBackListener extends DebouncingOnClickListener {
    final RedPacketActivity$$ViewBinder binder;
    final RedPacketActivity activity;

    RedPacketBackListener(RedPacketActivity$$ViewBinder binder, RedPacketActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.finish();
    }
}
