/*
 * RxJava error action for the settings screen; it casts the value to Throwable and then does
 * nothing with it.
 */
package com.elritix.bumblebeeapp.activities.person;

import rx.functions.Action1;

class SettingsErrorAction implements Action1
{
    final SettingsActivity activity;

    SettingsErrorAction( SettingsActivity activity )
    {
        this.activity = activity;
    }


    public void handleError( Throwable error )
    {
    }

    @Override
    public void call( Object o )
    {
        handleError( ( Throwable ) o );
    }
}
