/*
 * Debounced click handler on the address manager screen that forwards a tap on the bound add view
 * to the activity's addNew, without using the clicked view.
 */
package com.elritix.bumblebeeapp.activities.person;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddressManagerAddClickListener extends DebouncingOnClickListener
{
    final AddressManagerActivity$$ViewBinder binder;
    final AddressManagerActivity activity;

    AddressManagerAddClickListener( AddressManagerActivity$$ViewBinder binder, AddressManagerActivity activity )
    {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick( View view )
    {
        activity.addNew();
    }
}
