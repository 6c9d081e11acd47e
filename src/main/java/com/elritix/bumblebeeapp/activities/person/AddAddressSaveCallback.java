/*
 * Result subscriber for saving an address: a failure toasts the API message, while success shows a
 * toast, returns one of two results chosen by the activity's viewType, and closes the screen.
 */
package com.elritix.bumblebeeapp.activities.person;

import android.content.Intent;

import com.elritix.bumblebeeapp.http.ApiException;
import com.elritix.bumblebeeapp.http.EmptyResult;
import com.elritix.bumblebeeapp.http.ResultSubscriber;

class AddAddressSaveCallback extends ResultSubscriber
{
    final AddNewAddressActivity activity;

    AddAddressSaveCallback( AddNewAddressActivity activity )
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
        handleSaveSuccess( ( EmptyResult ) o );
    }


    public void handleSaveSuccess( EmptyResult result )
    {
        activity.showToast( "保存成功!" );
        // viewType 2 returns result code 2 with the whole address request as "data"; any other
        // viewType returns code 1 with only the "success" flag.
        if ( activity.viewType == 2 )
        {
            Intent intent = new Intent();
            intent.putExtra( "success",
                1 );
            // The detail address is appended to the area text before returning, so defaultAddress
            // holds both, e.g. "AC" plus "Room 5" becomes "ACRoom 5".
            activity.addressRequest.defaultAddress = activity.addressRequest.defaultAddress + activity.addressRequest.address;
            intent.putExtra( "data",
                activity.addressRequest );
            activity.setResult( 2,
                intent );
        }
        else
        {
            Intent intent = new Intent( activity,
                AddressManagerActivity.class );
            intent.putExtra( "success",
                1 );
            activity.setResult( 1,
                intent );
        }
        activity.finish();
    }
}
