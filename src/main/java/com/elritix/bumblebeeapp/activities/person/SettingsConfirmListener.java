/*
 * Handles the choice made in the settings list dialog: position 0 calls the activity's
 * unbindWeixin, and every other position does nothing.
 */
package com.elritix.bumblebeeapp.activities.person;

import com.elritix.bumblebeeapp.dialogs.OnListItemSelectedListener;

class SettingsConfirmListener implements OnListItemSelectedListener
{
    final SettingsActivity activity;

    SettingsConfirmListener( SettingsActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onListItemSelected( int position,
                                    String item )
    {
        if ( position == 0 )
        {
            activity.unbindWeixin();
        }
    }
}
