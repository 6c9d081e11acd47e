/*
 * Forwards the picker's two events to the activity. A chosen emojicon is inserted at the edit
 * box's cursor, and a backspace deletes one character, so the fragment never holds the activity
 * itself.
 */
package com.elritix.bumblebeeapp.emojicon;

import com.elritix.bumblebeeapp.emojicon.emojicon.EmojiconPickerListener;
import com.elritix.bumblebeeapp.emojicon.emojicon.emoji.Emojicon;

class ActivityEmojiconListener implements EmojiconPickerListener {
    final ExpressionActivity activity;

    ActivityEmojiconListener(ExpressionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEmojiconSelected(Emojicon emojicon) {
        activity.insertEmojicon(emojicon);
    }

    @Override
    public void onBackspace() {
        activity.deleteCharacter();
    }
}
