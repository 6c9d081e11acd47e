/*
 * Reports a playback error to VoicePlayer's current callback. Returning false makes MediaPlayer
 * call the completion listener afterwards as well.
 */
package com.elritix.bumblebeeapp.util;

import android.media.MediaPlayer;

final class PlayErrorListener implements MediaPlayer.OnErrorListener {
    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        if (VoicePlayer.currentCallback != null) {
            VoicePlayer.currentCallback.onFailure(new Throwable("播放失败"));
        }
        return false;
    }
}
