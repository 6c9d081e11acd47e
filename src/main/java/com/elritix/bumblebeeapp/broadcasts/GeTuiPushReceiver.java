/*
 * Handles push SDK broadcasts, branching on the integer action in the intent extras. Action 10001
 * delivers a pass-through payload: the receiver sends a receipt through PushManager, parses the
 * bytes as JSON into a GeTuiBean, maps its target to a screen and shows a notification that opens
 * it. Action 10002 delivers the client id, which is saved to preferences; other actions are
 * ignored.
 */
package com.elritix.bumblebeeapp.broadcasts;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.elritix.bumblebeeapp.activities.OrderListActivity;
import com.elritix.bumblebeeapp.activities.h5.HaiTaoListActivity;
import com.elritix.bumblebeeapp.activities.redpacket.MyPacketActivity;
import com.elritix.bumblebeeapp.beans.GeTuiBean;
import com.elritix.bumblebeeapp.util.JsonUtils;
import com.elritix.bumblebeeapp.util.LogUtils;
import com.elritix.bumblebeeapp.util.PreferenceHelper;
import com.igexin.sdk.PushManager;

public class GeTuiPushReceiver extends BroadcastReceiver {

    /**
     * Used as both the PendingIntent request code and the notification id, so each new push
     * notification replaces the previous one and FLAG_UPDATE_CURRENT overwrites the extras of the
     * earlier pending intent.
     */
    protected static int requestCode = 100;

    // 推送通知后会调用该方法
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        switch (bundle.getInt("action")) {
            case 10001:
                // 获取透传（payload）数据
                byte[] payload = bundle.getByteArray("payload");

                String taskid = bundle.getString("taskid");
                String messageid = bundle.getString("messageid");

                // 第三方回执调用接口
                boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
                System.out.println("第三方回执接口调用" + (result ? "成功" : "失败"));

                if (payload != null) {
                    // Decodes the bytes with the platform default charset.
                    String data = new String(payload);
                    LogUtils.logDebugTagged("透传消息", data);
                    if (data != null) {
                        GeTuiBean geTuiBean = JsonUtils.fromJson(data, GeTuiBean.class);
                        LogUtils.logDebugTagged("消息", String.valueOf(geTuiBean));
                        // A payload that fails to parse or has no target produces no notification.
                        if (geTuiBean != null && geTuiBean.target != null) {
                            Intent intent1 = null;
                            switch (geTuiBean.target) {
                                // The four H5 targets share one screen and differ only in the url
                                // and share extras it receives.
                                case "htTopicList":
                                case "htGoodsList":
                                case "htGoodDetail":
                                case "hdDetail":
                                    intent1 = new Intent(context,HaiTaoListActivity.class);
                                    intent1.putExtra("url", geTuiBean.url);
                                    intent1.putExtra("share",geTuiBean.share);
                                    break;
                                case "redBagList":
                                    intent1 = new Intent(context, MyPacketActivity.class);
                                    break;
                                case "orderList":
                                    intent1 = new Intent(context, OrderListActivity.class);
                                    break;
                                // Unrecognised targets return here, before any notification is
                                // built.
                                default:
                                    return;
                            }
                            // The small icon reuses the application's own icon, and auto-cancel
                            // removes the notification once it is tapped.
                            NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                                    .setSmallIcon(context.getApplicationInfo().icon)
                                    .setWhen(System.currentTimeMillis())
                                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                                    .setAutoCancel(true);
                            PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode,
                                    intent1, PendingIntent.FLAG_UPDATE_CURRENT);
                            // Title and text are taken unchanged from the payload.
                            builder.setContentTitle(geTuiBean.title);
                            builder.setContentText(geTuiBean.text);
                            builder.setContentIntent(pendingIntent);
                            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                            Notification notification = builder.build();
                            notificationManager.notify(requestCode, notification);
                        }
                    }
                }
                break;
            case 10002:
                String clientId = bundle.getString("clientid");
                // 保存clientid
                PreferenceHelper.setClientId(clientId);
                System.out.println("clientid = " + clientId);
                break;
            default:
                break;
        }
    }
}
