/*
 * Loads another page of events when a scroll comes to rest with the last row in view.
 */
package com.elritix.bumblebeeapp.fragments.order;

import android.support.v7.widget.RecyclerView;

class EventScrollListener extends RecyclerView.OnScrollListener {
    final EventFragment eventFragment;

    EventScrollListener(EventFragment eventFragment) {
        this.eventFragment = eventFragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // lastVisiblePosition is set in onScrolled. With 10 items the last row is index 9, and 9 +
        // 1 == 10 triggers a load.
        if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                eventFragment.adapter.getItemCount() == (eventFragment.lastVisiblePosition + 1)) {
            // The page index is items.size() / 10, so 10 items request page 1 and 25 items request
            // page 2.
            eventFragment.loadEvents(eventFragment.items.size()/10);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        eventFragment.lastVisiblePosition = eventFragment.layoutManager.findLastVisibleItemPosition();
    }
}
