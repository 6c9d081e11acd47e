/*
 * Receives a page of events and merges it into EventFragment's data, stopping the refresh spinner
 * when the request completes or fails.
 */
package com.elritix.bumblebeeapp.fragments.order;

import com.elritix.bumblebeeapp.http.ApiException;
import com.elritix.bumblebeeapp.http.ResultSubscriber;
import com.elritix.bumblebeeapp.http.results.ObjectPageResult;

import java.util.Collections;

class EventListSubscriber extends ResultSubscriber<ObjectPageResult> {
    final EventFragment eventFragment;

    EventListSubscriber(EventFragment eventFragment) {
        this.eventFragment = eventFragment;
    }

    @Override
    public void onSuccess(ObjectPageResult result) {
        handleResult(result);
    }

    public void handleResult(ObjectPageResult result) {
        // A null result or a null item list is ignored, and the current rows stay as they are.
        if(result != null && result.items != null) {
            eventFragment.loadedItems.addAll(result.items);
            // Halts any fling before the list behind the adapter is cleared and refilled.
            eventFragment.recyclerView.stopScroll();
            eventFragment.items.clear();
            // The list is rebuilt from the whole set rather than appended, so row order comes only
            // from the sort. A refresh adds to what is already held and removes nothing.
            eventFragment.items.addAll(eventFragment.loadedItems);
            Collections.sort(eventFragment.items, new EventIdComparator(this));
            eventFragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(ApiException e) {
        eventFragment.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onCompleted() {
        eventFragment.swipeRefreshLayout.setRefreshing(false);
    }
}
