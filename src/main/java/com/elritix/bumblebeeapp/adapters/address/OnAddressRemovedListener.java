/*
 * Callback that DeleteCallback calls with the list index of an address just before removing it.
 */
package com.elritix.bumblebeeapp.adapters.address;

public interface OnAddressRemovedListener {
    void onAddressRemoved(int index);
}
