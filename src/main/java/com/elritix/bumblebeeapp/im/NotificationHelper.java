package com.elritix.bumblebeeapp.im;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;

import com.elritix.bumblebeeapp.activities.ChatActivity;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;
import com.easemob.chat.EMMessage;
import com.easemob.util.EMLog;
import com.easemob.util.EasyUtils;

/**
 * Shows status-bar notifications and plays sound or vibration for incoming chat messages.
 * getInstance returns null until init has run.
 */
public class NotificationHelper {
    private static NotificationHelper instance;
    /**
     * Also used as the id of the visible notification, so each new notification replaces the
     * previous one.
     */
    protected static int pendingRequestCode = 341;
    /**
     * Used only for silent notifications, which are posted and removed at once.
     */
    protected static int notificationId = 365;
    /**
     * Time of the last alert. It limits alerts to one per second.
     */
    protected long lastNotifyTime;
    Ringtone ringtone = null;
    protected AudioManager audioManager;
    protected Vibrator vibrator;

    protected NotificationManager notificationManager = null;
    private EMChatOptions chatOptions;
    protected Context context;

    /**
     * Counts non-silent notifications and is shown in brackets in the content text.
     */
    protected int unreadCount = 0;
    private String defaultTitle;

    private NotificationHelper(Context context) {
        super();
        this.context = context;

        notificationManager = (NotificationManager) this.context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
        vibrator = (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);

        chatOptions = EMChatManager.getInstance().getChatOptions();

        defaultTitle = "神猪";
    }

    public static NotificationHelper getInstance() {
        return instance;
    }

    public static void init(Context context) {
        instance = new NotificationHelper(context);
    }


    /**
     * Synchronized because unreadCount and lastNotifyTime change on every call.
     */
    public synchronized void onNewMessage(EMMessage message) {
        if (EMChatManager.getInstance().isSlientMessage(message)) {
            return;
        }

        // A notification is shown only while the app is in the background. The sound or vibration
        // alert plays in both cases.
        if (!EasyUtils.isAppRunningForeground(context)) {
            showNotification(message, false);
        }

        playAlert(message);
    }

    protected void showNotification(EMMessage message, boolean silent) {
        buildAndShowNotification(message, silent, true);
    }

    protected void buildAndShowNotification(EMMessage message, boolean silent, boolean autoIncrease) {
        if (autoIncrease && !silent) {
            unreadCount++;
        }

        // A missing type attribute counts as 1, a plain text message.
        int msgType = message.getIntAttribute("type", 1);
        String messageBody = null;
        if (message.getType() == EMMessage.Type.TXT) {
            switch (msgType) {
                case 1:
                    messageBody = message.getStringAttribute("message", "");
                    break;
                case 2:
                    messageBody = "发来一张图片";
                    break;
                case 3:
                    messageBody = "发来一条订单";
                    break;
                case 4:
                    messageBody = "发来一条语音";
                    break;
                default:

                    break;
            }
        }

        // prepare notification builder
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(context.getApplicationInfo().icon).setWhen(System.currentTimeMillis())
                .setAutoCancel(true);

        // 获取点击时 触发的intent
        Intent msgIntent = new Intent(context, ChatActivity.class);
        // 创建一个包含客户信息的 intent，供ChatActivity使用
        String conversationId = message.getStringAttribute("groupId", null);
        msgIntent.putExtra("groupId", conversationId);
        msgIntent.putExtra("assistantName", message.getStringAttribute("sourceName", null));
        msgIntent.putExtra("assistantPortrait", message.getStringAttribute("sourcePortrait", null));
        msgIntent.putExtra("assistantId", message.getStringAttribute("userId", null));
        msgIntent.putExtra("groupType",message.getIntAttribute("groupType",0));
        // A fixed request code with FLAG_UPDATE_CURRENT keeps one PendingIntent whose extras are
        // replaced each time, so a tap opens the latest message's conversation.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, pendingRequestCode, msgIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        mBuilder.setContentTitle(defaultTitle);
        mBuilder.setTicker(String.format("%s:%s", defaultTitle, messageBody));
        // For example, with unreadCount 3 the text reads "[3]title:body".
        mBuilder.setContentText(String.format("[%d]%s:%s", unreadCount, defaultTitle, messageBody));
        mBuilder.setContentIntent(pendingIntent);
        Notification notification = mBuilder.build();

        if (silent) {
            // Notify and then cancel under notificationId, so no entry stays in the status bar and
            // the visible one under pendingRequestCode is kept.
            notificationManager.notify(notificationId, notification);
            notificationManager.cancel(notificationId);
        } else {
            notificationManager.notify(pendingRequestCode, notification);
        }
    }

    public void playAlert(EMMessage message) {
        if (message != null && EMChatManager.getInstance().isSlientMessage(message)) {
            return;
        }

        // At most one alert per second. The timestamp is updated before the silent-mode check, so
        // an alert suppressed by silent mode still starts the one-second window.
        if (chatOptions.getNotificationEnable() && System.currentTimeMillis() - lastNotifyTime >= 1000) {
            try {
                lastNotifyTime = System.currentTimeMillis();
                // 判断是否处于静音模式
                if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                    return;
                }
                if (chatOptions.getNoticedByVibrate()) {
                    // Waits 0 ms, vibrates 180 ms, pauses 80 ms, then vibrates 120 ms. A repeat
                    // index of -1 plays the pattern once.
                    long[] pattern = new long[]{0, 180, 80, 120};
                    vibrator.vibrate(pattern, -1);
                }
                if (chatOptions.getNoticedBySound()) {
                    // Created lazily and reused. If none is found, it is looked up again on the
                    // next alert.
                    if (ringtone == null) {
                        Uri notificationUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                        ringtone = RingtoneManager.getRingtone(context, notificationUri);
                        if (ringtone == null) {
                            EMLog.d("notify", "cant find ringtone at:" + notificationUri.getPath());
                            return;
                        }
                    }

                    // A ringtone that is already playing is not restarted.
                    if (!ringtone.isPlaying()) {
                        String vendor = Build.MANUFACTURER;
                        ringtone.play();
                        // on samsung phones, stop the ringtone after 3s if it is still playing
                        if (vendor != null && vendor.toLowerCase().contains("samsung")) {
                            // A new thread is started for each play.
                            SoundStopper sndStopper = new SoundStopper(this);
                            sndStopper.start();
                        }
                    }
                }
            } catch (Exception e) {
                // Failures from the system services only print a stack trace and never reach the
                // SDK callback.
                e.printStackTrace();
            }
        }
    }
}
