/*
 * Debounced click handler on the phone binding screen that passes the tapped view to the
 * activity's click method, which receives which bound view was pressed.
 */
package com.elritix.bumblebeeapp.activities.person;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhoneBindClickListener extends DebouncingOnClickListener
{
    final PhoneBindActivity$$ViewBinder binder;
    final PhoneBindActivity activity;

    PhoneBindClickListener( PhoneBindActivity$$ViewBinder binder, PhoneBindActivity activity )
    {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick( View view )
    {
        activity.click( view );
    }
}
