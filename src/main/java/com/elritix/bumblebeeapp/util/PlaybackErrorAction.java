/*
 * Passes a download error to whichever callback VoicePlayer holds when the error arrives.
 */
package com.elritix.bumblebeeapp.util;

import rx.functions.Action1;

final class PlaybackErrorAction implements Action1<Throwable> {
    @Override
    public void call(Throwable throwable) {
        if (VoicePlayer.currentCallback != null) {
            VoicePlayer.currentCallback.onFailure(throwable);
        }
    }
}
