/*
 * Relays emojicons tapped in the pager adapter to the fragment's picker listener. The listener is
 * read at tap time, so one set later is still used; with none set, the tap is dropped.
 */
package com.elritix.bumblebeeapp.emojicon.emojicon;

import com.elritix.bumblebeeapp.emojicon.EmojiconSelectListener;
import com.elritix.bumblebeeapp.emojicon.emojicon.emoji.Emojicon;

class FragmentEmojiconListener implements EmojiconSelectListener {
    final ExpressionFragment fragment;

    FragmentEmojiconListener(ExpressionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEmojiconSelected(Emojicon emojicon) {
        if (fragment.pickerListener != null) {
            fragment.pickerListener.onEmojiconSelected(emojicon);
        }
    }
}
