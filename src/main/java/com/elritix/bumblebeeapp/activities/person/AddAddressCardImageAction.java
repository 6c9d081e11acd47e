/*
 * RxJava action that receives an uploaded card image reference as a String and stores it on the
 * address request, then refreshes the card image views and logs the value.
 */
package com.elritix.bumblebeeapp.activities.person;

import com.elritix.bumblebeeapp.util.LogUtils;

import rx.functions.Action1;

class AddAddressCardImageAction implements Action1
{
    final AddNewAddressActivity activity;

    AddAddressCardImageAction( AddNewAddressActivity activity )
    {
        this.activity = activity;
    }


    public void handleCardImageUploaded( String cardImgUp )
    {
        // photoSide 1 writes the front field cardImgUp; every other value writes cardImgDown.
        if ( activity.photoSide == 1 )
        {
            activity.addressRequest.cardImgUp = cardImgUp;
        }
        else
        {
            activity.addressRequest.cardImgDown = cardImgUp;
        }
        activity.showCardImages();
        LogUtils.logInfo( cardImgUp );
    }

    @Override
    public void call( Object o )
    {
        handleCardImageUploaded( ( String ) o );
    }
}
