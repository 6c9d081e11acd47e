/*
 * Handles connectivity broadcasts by reading the system's active network. When it is connected and
 * SGApplication does not already report a connection, it calls SGApplication.reconnect; when it is
 * not, it marks the network unavailable.
 */
package com.elritix.supergina.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.elritix.supergina.utils.DebugLogger;
import com.elritix.supergina.utils.SGApplication;

public class NetStateReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		ConnectivityManager conn = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = conn.getActiveNetworkInfo();
        DebugLogger.log("netState","NetStateReceiver");
		if (info != null && info.isConnected()) {
            DebugLogger.log("netState","NetStateReceiver true");
			// The connected check keeps repeated broadcasts from calling reconnect again while
			// SGApplication already reports a connection.
			if (!SGApplication.isNetworkConnected()) {
				SGApplication.reconnect();
			}
		}
		else{
            DebugLogger.log("netState","NetStateReceiver false");
			SGApplication.setNetworkAvailable(false);
		}
	}
}
