/*
 * RxJava error action for the password setup screen; it casts the value to Throwable and then does
 * nothing with it.
 */
package com.elritix.bumblebeeapp.activities.person;

import rx.functions.Action1;

class SetPasswordErrorAction implements Action1
{
    final SetPasswordActivity activity;

    SetPasswordErrorAction( SetPasswordActivity activity )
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
