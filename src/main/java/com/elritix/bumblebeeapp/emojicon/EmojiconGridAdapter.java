/*
 * A grid adapter for one emojicon page that views a window of count entries starting at offset in
 * a shared array. Items and ids map through offset, and each cell is a reused EmojiconTextView
 * held via its tag. update moves the window to another array or page without rebuilding the
 * adapter.
 */
package com.elritix.bumblebeeapp.emojicon;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elritix.bumblebeeapp.emojicon.emojicon.EmojiconTextView;
import com.elritix.bumblebeeapp.emojicon.emojicon.emoji.Emojicon;

/**
 * One page of emojicons: count entries of the group's array starting at offset.
 */
class EmojiconGridAdapter extends BaseAdapter {
    private Emojicon[] emojicons;
    private int offset;
    private int count;
    /**
     * Fixed at construction, so update cannot change how emojis are drawn.
     */
    private final boolean useSystemDefault;

    EmojiconGridAdapter(Emojicon[] emojicons, int offset, int count, boolean useSystemDefault) {
        this.emojicons = emojicons;
        this.offset = offset;
        this.count = count;
        this.useSystemDefault = useSystemDefault;
    }

    /**
     * This only stores the new window; any refresh of the grid is left to the caller.
     */
    void update(Emojicon[] emojicons, int offset, int count) {
        this.emojicons = emojicons;
        this.offset = offset;
        this.count = count;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Emojicon getItem(int position) {
        // Example: with offset 20, position 3 returns emojicons[23]. offset+count must stay within
        // the array or this throws.
        return emojicons[offset + position];
    }

    @Override
    public long getItemId(int position) {
        // The id is the absolute array index, so the same emoji keeps its id on every page view of
        // that array.
        return offset + position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EmojiconHolder holder;
        if (convertView == null) {
            holder = new EmojiconHolder();
            holder.textView = new EmojiconTextView(parent.getContext());
            holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
            // The emoji is sized to the 26sp text size in pixels, so emoji and text render at the
            // same height.
            holder.textView.setEmojiconSize((int) holder.textView.getTextSize());
            holder.textView.setGravity(Gravity.CENTER);
            holder.textView.setUseSystemDefault(useSystemDefault);
            convertView = holder.textView;
            // The holder is stored as the view's tag so a recycled cell skips the setup above.
            convertView.setTag(holder);
        } else {
            holder = (EmojiconHolder) convertView.getTag();
        }
        holder.textView.setText(getItem(position).getUnicode());
        return convertView;
    }
}
