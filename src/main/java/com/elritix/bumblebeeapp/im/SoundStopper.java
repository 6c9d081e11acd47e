package com.elritix.bumblebeeapp.im;

/**
 * Stops the helper's ringtone three seconds after it starts if it is still playing. An interrupted
 * sleep and any other error are ignored.
 */
class SoundStopper extends Thread {
    final NotificationHelper notificationHelper;

    SoundStopper(NotificationHelper notificationHelper) {
        super();
        this.notificationHelper = notificationHelper;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(3000);
            if (notificationHelper.ringtone.isPlaying())
                notificationHelper.ringtone.stop();
        } catch (Exception ex) {}
    }
}
