/*
 * Same behavior as AddAddressPhotoClickListener: a debounced tap passes its view to the activity's
 * getIdentityPhoto, which receives which bound view was pressed.
 */
package com.elritix.bumblebeeapp.activities.person;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddAddressPhotoClickListener2 extends DebouncingOnClickListener
{
    final AddNewAddressActivity$$ViewBinder binder;
    final AddNewAddressActivity activity;

    AddAddressPhotoClickListener2( AddNewAddressActivity$$ViewBinder binder, AddNewAddressActivity activity )
    {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick( View view )
    {
        activity.getIdentityPhoto( view );
    }
}
