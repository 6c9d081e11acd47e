/*
 * When asynchronous preparation finishes, tells VoicePlayer's current callback and starts
 * playback, even if no callback is set.
 */
package com.elritix.bumblebeeapp.util;

import android.media.MediaPlayer;

final class PreparedListener implements MediaPlayer.OnPreparedListener {
    @Override
    public void onPrepared(MediaPlayer player) {
        if (VoicePlayer.currentCallback != null) {
            VoicePlayer.currentCallback.onPrepared();
        }
        player.start();
    }
}
