/*
 * Debounced click handler that sends a tap on the new-address screen's back view to the activity's
 * back method, ignoring which view was clicked.
 */
package com.elritix.bumblebeeapp.activities.person;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddAddressBackClickListener extends DebouncingOnClickListener
{
    final AddNewAddressActivity$$ViewBinder binder;
    final AddNewAddressActivity activity;

    AddAddressBackClickListener( AddNewAddressActivity$$ViewBinder binder, AddNewAddressActivity activity )
    {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick( View view )
    {
        activity.back();
    }
}
