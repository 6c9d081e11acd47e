package com.elritix.bumblebeeapp.chat.layout;

/**
 * Row container of a chat message: PHOTO rows carry an avatar beside the content, MIDDLE rows are
 * centred cards and lines. The index is the adapter's view type.
 */
public enum LayoutType {
    PHOTO(1), MIDDLE(2);

    private int index;

    LayoutType(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
