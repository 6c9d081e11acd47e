/*
 * On a long press in a grid, shows a short toast with the pressed emojicon's unicode text. The
 * item is looked up through the grid's own adapter, so it must be an Emojicon.
 */
package com.elritix.bumblebeeapp.emojicon;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.elritix.bumblebeeapp.emojicon.emojicon.emoji.Emojicon;

class EmojiconLongClickListener implements AdapterView.OnItemLongClickListener {
        final GroupedAdapter adapter;

        EmojiconLongClickListener(GroupedAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            // The cast assumes every item the grid's adapter returns is an Emojicon.
            Emojicon emojicon = (Emojicon)parent.getItemAtPosition(position);
            Toast.makeText(parent.getContext(), emojicon.getUnicode(), Toast.LENGTH_SHORT).show();
            // Returns true, so the long press is reported as consumed.
            return true;
        }
}
