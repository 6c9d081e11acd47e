/*
 * Recomputes connectivity on each broadcast and posts the sticky NetStateEvent only when the
 * computed state differs from the stored one.
 */
package com.elritix.bumblebeeapp.broadcasts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.elritix.bumblebeeapp.beans.events.NetStateEvent;
import com.elritix.bumblebeeapp.eventbus.EventBus;
import com.elritix.bumblebeeapp.util.LogUtils;

public class NetStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        NetStateEvent event = EventBus.getStickyEvent(NetStateEvent.class);
        // -999 marks no usable connection; otherwise the state is the active network's type.
        int state = -999;
        if (activeNetInfo != null &&
                activeNetInfo.isAvailable() &&
                activeNetInfo.isConnected() &&
                !activeNetInfo.isFailover()) {

            state = activeNetInfo.getType();
        }
        LogUtils.logInfo("state---"+state);
        // The default event starts at -1, so the first broadcast always posts; with no network,
        // -999 differs from -1. The same object is changed and posted again, replacing the
        // soft-referenced default with a strong reference.
        if (event.state != state) {
            event.state = state;
            EventBus.postStickyEvent(event, NetStateEvent.class);
        }
    }
}
