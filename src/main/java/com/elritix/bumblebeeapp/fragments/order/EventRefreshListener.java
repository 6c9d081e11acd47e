/*
 * Reloads page 0 of the events when the user pulls to refresh; EventListSubscriber clears the
 * spinner when that request ends.
 */
package com.elritix.bumblebeeapp.fragments.order;

import android.support.v4.widget.SwipeRefreshLayout;

class EventRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final EventFragment eventFragment;

    EventRefreshListener(EventFragment eventFragment) {
        this.eventFragment = eventFragment;
    }

    @Override
    public void onRefresh() {
        eventFragment.loadEvents(0);
    }
}
