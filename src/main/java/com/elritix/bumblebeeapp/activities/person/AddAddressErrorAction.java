/*
 * RxJava error action for the address screen that only logs the throwable's message through
 * LogUtils; it shows nothing to the user and leaves the activity unchanged.
 */
package com.elritix.bumblebeeapp.activities.person;

import com.elritix.bumblebeeapp.util.LogUtils;

import rx.functions.Action1;

class AddAddressErrorAction implements Action1
{
    final AddNewAddressActivity activity;

    AddAddressErrorAction( AddNewAddressActivity activity )
    {
        this.activity = activity;
    }


    public void handleError( Throwable throwable )
    {
        LogUtils.logInfo( throwable.getMessage() );
    }

    @Override
    public void call( Object o )
    {
        handleError( ( Throwable ) o );
    }
}
