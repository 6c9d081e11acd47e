/*
 * Result subscriber for the address edit request: a failure shows the API error message as a
 * toast, while success shows a toast, returns result code 1 with a "success" extra of 1, and
 * closes the screen.
 */
package com.elritix.bumblebeeapp.activities.person;

import android.content.Intent;

import com.elritix.bumblebeeapp.http.ApiException;
import com.elritix.bumblebeeapp.http.EmptyResult;
import com.elritix.bumblebeeapp.http.ResultSubscriber;

class AddAddressEditCallback extends ResultSubscriber
{
    final AddNewAddressActivity activity;

    AddAddressEditCallback( AddNewAddressActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onCompleted()
    {
    }

    @Override
    public void onError( ApiException e )
    {
        activity.showToast( e.getMessage() );
    }

    @Override
    public void onSuccess( Object o )
    {
        handleEditSuccess( ( EmptyResult ) o );
    }

    public void handleEditSuccess( EmptyResult result )
    {
        activity.showToast( "修改成功!" );
        // setResult hands this Intent back to whichever activity started this one for a result;
        // the class given here does not start anything.
        Intent intent = new Intent( activity,
            AddressManagerActivity.class );
        intent.putExtra( "success",
            1 );
        activity.setResult( 1,
            intent );
        activity.finish();
    }
}
