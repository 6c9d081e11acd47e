/*
 * Callback through which the pager adapter reports a tapped emojicon.
 */
package com.elritix.bumblebeeapp.emojicon;

import com.elritix.bumblebeeapp.emojicon.emojicon.emoji.Emojicon;

public interface EmojiconSelectListener {

    void onEmojiconSelected(Emojicon emojicon);
}
