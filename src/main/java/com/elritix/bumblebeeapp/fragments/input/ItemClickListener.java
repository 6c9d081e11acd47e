package com.elritix.bumblebeeapp.fragments.input;

import android.view.View;

/**
 * One instance is shared by every row of its adapter. A view with no tag throws on click.
 */
class ItemClickListener implements View.OnClickListener {
    final PlusAdapter adapter;
    ItemClickListener(PlusAdapter adapter) {
        this.adapter=adapter;
    }

    @Override
    public void onClick(View v) {
        // the tag holds the item position, which also serves as the request code
        int tag = Integer.parseInt(v.getTag().toString());
        PlusItem item = adapter.items.get(tag);
        item.launchActivity(tag);
    }
}
