/*
 * Forwards the player's completion event to whatever callback VoicePlayer currently holds, and
 * does nothing when none is set.
 */
package com.elritix.bumblebeeapp.util;

import android.media.MediaPlayer;

final class CompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public void onCompletion(MediaPlayer player) {
        if (VoicePlayer.currentCallback != null) {
            VoicePlayer.currentCallback.onComplete();
        }
    }
}
