/*
 * Same behavior as SettingsItemClickListener: a debounced tap passes its view to the settings
 * activity's onItemClick, which receives which item was pressed.
 */
package com.elritix.bumblebeeapp.activities.person;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingsItemClickListener2 extends DebouncingOnClickListener
{
    final SettingsActivity$$ViewBinder binder;
    final SettingsActivity activity;

    SettingsItemClickListener2( SettingsActivity$$ViewBinder binder, SettingsActivity activity )
    {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick( View view )
    {
        activity.onItemClick( view );
    }
}
