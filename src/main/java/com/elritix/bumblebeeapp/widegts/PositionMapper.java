package com.elritix.bumblebeeapp.widegts;

/**
 * During a drag, tells which item (adapter position) is shown at each place of the grid; the item
 * views keep their adapter order among the grid's children until the drop.
 */
class PositionMapper {

    private final int[] items;

    PositionMapper(int count) {
        items = new int[count];
        for (int i = 0; i < count; i++) {
            items[i] = i;
        }
    }

    /** The adapter position of the item shown at place position. */
    int mapPosition(int position) {
        return items[position];
    }

    /** The place where the item of adapter position item is shown. */
    int placeOf(int item) {
        for (int i = 0; i < items.length; i++) {
            if (items[i] == item) {
                return i;
            }
        }
        return -1;
    }

    /** The item at place from moves to place to; the places between shift by one. */
    void move(int from, int to) {
        int item = items[from];
        if (from < to) {
            System.arraycopy(items, from + 1, items, from, to - from);
        } else {
            System.arraycopy(items, to, items, to + 1, from - to);
        }
        items[to] = item;
    }
}
