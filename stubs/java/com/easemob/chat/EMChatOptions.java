// Stand-in for the IM SDK (com.easemob, Easemob 2.x), which is not served: see EMChatManager.java.
package com.easemob.chat;

/**
 * Stores the flags only; in the real SDK they steer notification sound, vibration and background
 * notices.
 */
public class EMChatOptions {
    private boolean noticeBySound = true;
    private boolean noticedByVibrate = true;
    private boolean showNotificationInBackground = true;

    public void setNoticeBySound(boolean noticeBySound) {
        this.noticeBySound = noticeBySound;
    }

    public void setNoticedByVibrate(boolean noticedByVibrate) {
        this.noticedByVibrate = noticedByVibrate;
    }

    public void setShowNotificationInBackgroud(boolean show) {
        showNotificationInBackground = show;
    }

    public boolean getNotificationEnable() {
        return showNotificationInBackground;
    }

    public boolean getNoticedByVibrate() {
        return noticedByVibrate;
    }

    public boolean getNoticedBySound() {
        return noticeBySound;
    }
}
