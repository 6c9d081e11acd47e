/*
 * Debounced click handler that sends a tap on the bound exit view to the settings activity's exit
 * method, ignoring the clicked view.
 */
package com.elritix.bumblebeeapp.activities.person;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingsExitClickListener extends DebouncingOnClickListener
{
    final SettingsActivity$$ViewBinder binder;
    final SettingsActivity activity;

    SettingsExitClickListener( SettingsActivity$$ViewBinder binder, SettingsActivity activity )
    {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick( View view )
    {
        activity.exit();
    }
}
