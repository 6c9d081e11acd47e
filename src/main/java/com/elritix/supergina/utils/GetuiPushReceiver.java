/*
 * Handles push broadcasts by action code. One code acknowledges the message through PushManager
 * and prints any payload as text. Another stores the client id with AppTracker. Other codes are
 * ignored.
 */
package com.elritix.supergina.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.igexin.sdk.PushManager;

public class GetuiPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
Bundle bundle = intent.getExtras();
		switch (bundle.getInt("action")) {
		case 10001:
			byte[] payload = bundle.getByteArray("payload");
			String taskid = bundle.getString("taskid");
			String messageid = bundle.getString("messageid");
			// The feedback is sent before the payload is checked, so messages without a payload
			// are acknowledged too.
			PushManager.getInstance().sendFeedbackMessage(
					context, taskid, messageid, 90001);
			if (payload != null) {
				String data = new String(payload);
				System.out.println("透传消息 = " + data);

			}
			break;
		case 10002:
			String cid = bundle.getString("clientid");
			AppTracker.setClientId(cid);
			System.out.println("clientid = "+cid);
			break;
		default:
			break;
		}
    }
}
