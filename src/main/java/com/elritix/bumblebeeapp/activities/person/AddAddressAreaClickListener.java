/*
 * Debounced click handler for the new-address screen: a tap on the bound area view ignores the
 * view itself and opens the activity's area picker through toSelectArea.
 */
package com.elritix.bumblebeeapp.activities.person;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddAddressAreaClickListener extends DebouncingOnClickListener
{
    final AddNewAddressActivity$$ViewBinder binder;
    final AddNewAddressActivity activity;

    AddAddressAreaClickListener( AddNewAddressActivity$$ViewBinder binder, AddNewAddressActivity activity )
    {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick( View view )
    {
        activity.toSelectArea();
    }
}
