/*
 * Moves the single selection in CurrentLocationAdapter to the tapped row and rebinds the old and
 * new rows.
 */
package com.elritix.bumblebeeapp.fragments.location;

import android.view.View;

class CurrentItemClickListener implements View.OnClickListener {

    final CurrentLocationAdapter adapter;

    CurrentItemClickListener(CurrentLocationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The tag holds the position stored by bindAddress; tapping the already selected row does
        // nothing.
        int index = Integer.parseInt(view.getTag().toString());

        if (index != adapter.selectedIndex) {
            int old = adapter.selectedIndex;
            adapter.selectedIndex = index;

            adapter.notifyItemChanged(old);
            adapter.notifyItemChanged(adapter.selectedIndex);

        }
    }
}
