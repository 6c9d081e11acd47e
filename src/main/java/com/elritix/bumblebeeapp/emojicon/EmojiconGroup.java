/*
 * Holds one set of emojicons with its grid column count, and precomputes how many pages of
 * itemsPerPage cells it fills.
 */
package com.elritix.bumblebeeapp.emojicon;

import com.elritix.bumblebeeapp.emojicon.emojicon.emoji.Emojicon;

public class EmojiconGroup {
    public Emojicon[] emojicons;

    public int itemsPerPage = 28;
    private int pageCount;
    public int columns;

    public EmojiconGroup(Emojicon[] emojicons, int columns) {
        this.emojicons = emojicons;

        // Ceiling division, computed once here: 60 emojicons at 28 per page give (60+27)/28 = 3
        // pages, and an empty array gives 0.
        pageCount = (emojicons.length + itemsPerPage - 1) / itemsPerPage;
        this.columns = columns;
    }

    public int getPageCount() {
        return pageCount;
    }
}
