/*
 * Moves the single selection in CommonLocationAdapter to the tapped row and redraws the two rows
 * involved.
 */
package com.elritix.bumblebeeapp.fragments.location;

import android.view.View;

class CommonItemClickListener implements View.OnClickListener {
    final CommonLocationAdapter adapter;

    CommonItemClickListener(CommonLocationAdapter adapter) {
        this.adapter = adapter;
    }


    @Override
    public void onClick(View view) {
        // The tag is the row position that bindAddress stored on the item view.
        int index = Integer.parseInt(view.getTag().toString());

        if (index != adapter.selectedIndex) {
            int old = adapter.selectedIndex;
            adapter.selectedIndex = index;

            // Example: with row 0 selected, tapping row 2 sets selectedIndex to 2 and rebinds rows
            // 2 and 0.
            adapter.notifyItemChanged(adapter.selectedIndex);
            adapter.notifyItemChanged(old);

        }

    }
}
