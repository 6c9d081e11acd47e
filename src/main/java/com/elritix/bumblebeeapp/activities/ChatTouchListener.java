/*
 * Closes the chat input panels when a finger first touches the watched view, on ACTION_DOWN only.
 * It returns false, so the touch still reaches the view's own scrolling and clicks.
 */
package com.elritix.bumblebeeapp.activities;

import android.view.MotionEvent;
import android.view.View;

import com.elritix.bumblebeeapp.util.LogUtils;

class ChatTouchListener implements View.OnTouchListener {

    final ChatActivity activity;

    ChatTouchListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            LogUtils.logInfo("------------onTouch");
            activity.inputLayout.hideInputPanels();
        }
        // 隐藏键盘或者表情
        return false;
    }
}
