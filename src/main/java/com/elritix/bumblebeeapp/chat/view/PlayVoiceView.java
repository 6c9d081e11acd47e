/*
 * A TextView whose blink is started and stopped by callers around playback.
 */
package com.elritix.bumblebeeapp.chat.view;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

/**
 * Voice bubble: shows the length as text and blinks while the voice plays.
 */
public class PlayVoiceView extends TextView {

    public PlayVoiceView(Context context) {
        super(context);
    }

    public void startPlaying() {
        // Alpha fades from 1 to 0.4 over 500 ms and back in reverse, repeating until stopPlaying
        // clears it, so one full blink takes a second.
        AlphaAnimation blink = new AlphaAnimation(1f, 0.4f);
        blink.setDuration(500);
        blink.setRepeatMode(Animation.REVERSE);
        blink.setRepeatCount(Animation.INFINITE);
        startAnimation(blink);
    }

    public void stopPlaying() {
        clearAnimation();
    }
}
