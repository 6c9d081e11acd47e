/*
 * Confirm handler for the identity dialog: it opens the address editor with viewType 0 and the
 * chosen address as "data", using request code 1, then dismisses the dialog.
 */
package com.elritix.bumblebeeapp.activities.person;

import android.content.Intent;
import android.os.Parcelable;

import com.elritix.bumblebeeapp.dialogs.OnConfirmListener;

class AddressManagerIdentifyListener implements OnConfirmListener
{
    final AddressManagerItemClickListener parent;
    /**
     * Index into the activity's addressList captured when the dialog opened; that entry is read
     * again only when confirm is tapped.
     */
    final int position;

    AddressManagerIdentifyListener( AddressManagerItemClickListener addressManagerItemClickListener, int position )
    {
        this.parent = addressManagerItemClickListener;
        this.position = position;
    }

    @Override
    public void onConfirm()
    {
        Intent intent = new Intent( this.parent.activity,
            AddNewAddressActivity.class );
        intent.putExtra( "viewType",
            0 );
        intent.putExtra( "data",
            ( Parcelable ) this.parent.activity.addressList.get( position ) );
        this.parent.activity.startActivityForResult( intent,
            1 );
        this.parent.activity.identifyDialog.dismiss();
    }
}
