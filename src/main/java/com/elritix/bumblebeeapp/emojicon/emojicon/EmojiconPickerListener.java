/*
 * Callback for the picker's two user actions: choosing an emojicon and pressing backspace.
 */
package com.elritix.bumblebeeapp.emojicon.emojicon;

import com.elritix.bumblebeeapp.emojicon.emojicon.emoji.Emojicon;

public interface EmojiconPickerListener {
    void onEmojiconSelected(Emojicon emojicon);

    void onBackspace();
}
