/*
 * Applies a finished drag to the grid's colour array. The colour at fromPosition is saved, the
 * colours between the two positions shift one step toward the gap, and the saved colour is written
 * at toPosition before the grid redraws.
 */
package com.elritix.bumblebeeapp.pages;

import com.elritix.bumblebeeapp.widegts.ReorderListener;

/**
 * Moves the dragged colour to its new place in the demo grid.
 */
class ReorderHandler implements ReorderListener {

    final MainHomePage page;

    ReorderHandler(MainHomePage page) {
        this.page = page;
    }

    @Override
    public void onReordering(int fromPosition, int toPosition) {
        GridAdapter adapter = (GridAdapter) page.gridView.getAdapter();
        int color = adapter.colors[fromPosition];
        // Example: colours A B C D moved from 1 to 3: B is saved, C and D copy left to give A C D
        // D, then index 3 becomes B, giving A C D B; moving from 3 to 1 shifts indexes 1 and 2
        // right instead.
        if (fromPosition < toPosition) {
            System.arraycopy(adapter.colors, fromPosition + 1, adapter.colors, fromPosition, toPosition - fromPosition);
        } else {
            System.arraycopy(adapter.colors, toPosition, adapter.colors, toPosition + 1, fromPosition - toPosition);
        }
        adapter.colors[toPosition] = color;
        adapter.notifyDataSetChanged();
    }
}
