/*
 * Turns a tap on a grid cell into a selection callback on the adapter's listener. The tapped
 * emojicon is read from the grid's own adapter at the tapped position.
 */
package com.elritix.bumblebeeapp.emojicon;

import android.view.View;
import android.widget.AdapterView;

import com.elritix.bumblebeeapp.emojicon.emojicon.emoji.Emojicon;

/**
 * GridView点击事件监听器
 */
class EmojiconClickListener implements AdapterView.OnItemClickListener {
        final GroupedAdapter adapter;

        EmojiconClickListener(GroupedAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The listener is read at tap time and may be null; with none set, the tap is ignored
            // and no item is read.
            if (adapter.emojiconSelectListener != null) {
                Emojicon onePicture = (Emojicon)parent.getItemAtPosition(position);
                adapter.emojiconSelectListener.onEmojiconSelected(onePicture);
            }
        }
}
