/*
 * A plain View that only adds debug logging when it is detached from its window and when the
 * screen state changes. Drawing, measuring and touch handling are those of View.
 */
package com.elritix.supergina.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.elritix.supergina.utils.DebugLogger;

public class PlayVoiceView extends View {
    public PlayVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        DebugLogger.log("PlayVoiceView", "onDetachedFromWindow");
    }

    @Override
    public void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
        // screenState is appended straight after the message text, with no separator.
        DebugLogger.log("PlayVoiceView", "onScreenStateChanged" + screenState);
    }
}
