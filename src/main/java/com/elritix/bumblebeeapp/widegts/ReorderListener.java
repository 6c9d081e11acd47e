package com.elritix.bumblebeeapp.widegts;

/**
 * Told by DragSortGridView when a dragged item is dropped at another position.
 */
public interface ReorderListener {
    void onReordering(int fromPosition, int toPosition);
}
