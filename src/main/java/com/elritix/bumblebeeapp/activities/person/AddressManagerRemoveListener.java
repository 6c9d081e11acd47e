/*
 * After an address is removed, deletes the view at that position from the list layout, then
 * reloads the addresses through the activity.
 */
package com.elritix.bumblebeeapp.activities.person;

import com.elritix.bumblebeeapp.adapters.address.OnAddressRemovedListener;

class AddressManagerRemoveListener implements OnAddressRemovedListener
{
    final AddressManagerActivity activity;

    AddressManagerRemoveListener( AddressManagerActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onAddressRemoved( int position )
    {
        activity.list_address.removeViewAt( position );
        activity.loadAddresses();
    }
}
