/*
 * Closes the record screen when its back control is clicked; ButterKnife's
 * DebouncingOnClickListener calls doClick and drops further clicks until the main thread
 * re-enables it.
 */
package com.elritix.bumblebeeapp.activities.redpacket;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PacketRecordBackListener extends DebouncingOnClickListener {
    final PacketRecordActivity$$ViewBinder binder;
    final PacketRecordActivity activity;

    PacketRecordBackListener(PacketRecordActivity$$ViewBinder binder, PacketRecordActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.finish();
    }
}
