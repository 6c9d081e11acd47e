/*
 * Debounced click handler that sends a tap on the bound save view to the activity's save method,
 * ignoring which view was clicked.
 */
package com.elritix.bumblebeeapp.activities.person;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddAddressSaveClickListener extends DebouncingOnClickListener
{
    final AddNewAddressActivity$$ViewBinder binder;
    final AddNewAddressActivity activity;

    AddAddressSaveClickListener( AddNewAddressActivity$$ViewBinder binder, AddNewAddressActivity activity )
    {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick( View view )
    {
        activity.save();
    }
}
