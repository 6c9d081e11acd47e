package com.elritix.bumblebeeapp.activities.person;

import android.widget.CompoundButton;

/**
 * Switch listener that forwards every new checked state, true or false, to the settings activity's
 * voice method, including changes to the switch made in code.
 */
class SettingsVoiceListener implements CompoundButton.OnCheckedChangeListener
{
    final SettingsActivity$$ViewBinder binder;
    final SettingsActivity activity;

    SettingsVoiceListener( SettingsActivity$$ViewBinder binder, SettingsActivity activity )
    {

        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged( CompoundButton buttonView, boolean isChecked )
    {
        activity.voice(isChecked);
    }
}
