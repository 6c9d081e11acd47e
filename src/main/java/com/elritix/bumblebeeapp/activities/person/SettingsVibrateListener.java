package com.elritix.bumblebeeapp.activities.person;

import android.widget.CompoundButton;

/**
 * Switch listener that forwards every new checked state, true or false, to the settings activity's
 * vibrate method, including changes to the switch made in code.
 */
class SettingsVibrateListener implements CompoundButton.OnCheckedChangeListener
{
    final SettingsActivity$$ViewBinder binder;
    final SettingsActivity activity;

    SettingsVibrateListener( SettingsActivity$$ViewBinder binder, SettingsActivity activity )
    {

        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged( CompoundButton buttonView, boolean isChecked )
    {
        activity.vibrate(isChecked);
    }
}
