/*
 * Handles the photo source sheet: position 0 takes a new photo through the activity's takePhoto,
 * and every other position opens the gallery through pickFromGallery.
 */
package com.elritix.bumblebeeapp.activities.person;

import com.elritix.bumblebeeapp.dialogs.OnSheetItemSelectedListener;

class AddAddressDialogListener implements OnSheetItemSelectedListener
{

    final AddNewAddressActivity activity;

    AddAddressDialogListener( AddNewAddressActivity activity )
    {
        this.activity = activity;
    }


    @Override
    public void onSheetItemSelected( int position, String item )
    {
        if ( position == 0 )
        {
            activity.takePhoto();
        }
        else
        {
            activity.pickFromGallery();
        }
    }
}
