/*
 * Orders OrderResultBean entries by id, largest first, for the sort in EventListSubscriber.
 */
package com.elritix.bumblebeeapp.fragments.order;

import com.elritix.bumblebeeapp.http.results.OrderResultBean;

import java.util.Comparator;

class EventIdComparator implements Comparator<OrderResultBean> {
    final EventListSubscriber eventListSubscriber;

    EventIdComparator(EventListSubscriber eventListSubscriber) {
        this.eventListSubscriber = eventListSubscriber;
    }

    public int compareById(OrderResultBean first, OrderResultBean second) {
        // Compares instead of subtracting, so large ids can't overflow. For example, ids 7 and 3
        // give -1, which puts 7 ahead of 3.
        return first.getId() > second.getId() ? -1 : (first.getId() < second.getId() ? 1 : 0);
    }

    @Override
    public int compare(OrderResultBean first, OrderResultBean second) {
        return compareById(first, second);
    }
}
