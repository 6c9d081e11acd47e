/*
 * Handles a tap on an address row. It moves the selection mark to the tapped row, publishes the
 * chosen address, tells other screens to finish, and closes the search screen.
 */
package com.elritix.bumblebeeapp.activities;

import android.view.View;

import com.elritix.bumblebeeapp.beans.SearchAddress;
import com.elritix.bumblebeeapp.beans.events.FinishActivityEvent;
import com.elritix.bumblebeeapp.beans.events.QuickMsgEvent;
import com.elritix.bumblebeeapp.eventbus.EventBus;

class AddressItemClickListener implements View.OnClickListener {
    final AddressListAdapter adapter;

    AddressItemClickListener(AddressListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The position comes from the tag that bindHolder sets, so the tag must hold an integer
        // string.
        int index = Integer.parseInt(view.getTag().toString());
        // A click on the row that is already selected refreshes no row, but still picks it.
        if (index != adapter.selectedIndex) {
            int oldPos = adapter.selectedIndex;
            adapter.selectedIndex = index;
            // Both the old and the new rows are rebound so the mark leaves one row and appears on
            // the other.
            adapter.notifyItemChanged(oldPos);
            adapter.notifyItemChanged(adapter.selectedIndex);
        }
        // The address is posted as sticky, so a subscriber that registers after this screen closes
        // still receives it.
        EventBus.postStickyEvent(new QuickMsgEvent(((SearchAddress) adapter.addresses.get(index)).address), QuickMsgEvent.class);
        EventBus.postEvent(new FinishActivityEvent(), FinishActivityEvent.class);
        adapter.activity.finish();
    }
}
