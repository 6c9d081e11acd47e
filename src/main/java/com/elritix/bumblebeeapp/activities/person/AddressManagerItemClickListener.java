/*
 * Handles a tap in the address manager list: an address missing its card number, front image or
 * back image triggers an identity dialog that leads to editing it; otherwise the address is
 * returned to the caller with result code 2 and the screen closes.
 */
package com.elritix.bumblebeeapp.activities.person;

import android.content.Intent;
import android.view.View;

import com.elritix.bumblebeeapp.adapters.address.OnItemClickListener;
import com.elritix.bumblebeeapp.dialogs.AddIndentifyDialog;
import com.elritix.bumblebeeapp.http.results.AddressSearchResultBean;

class AddressManagerItemClickListener implements OnItemClickListener
{
    final AddressManagerActivity activity;

    AddressManagerItemClickListener( AddressManagerActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick( View v,
                             int position )
    {
        // A null entry at this position ends the click with no action.
        AddressSearchResultBean address = ( AddressSearchResultBean ) activity.addressList.get( position );

        if ( address != null )
        {
            if ( ( ( AddressSearchResultBean ) activity.addressList.get( position ) ).cardNo == null
                || ( ( AddressSearchResultBean ) activity.addressList.get( position ) ).cardImgDown == null
                || ( ( AddressSearchResultBean ) activity.addressList.get( position ) ).cardImgUp == null )
            {
            // The dialog listener keeps this object and the position so that its confirm can reach
            // the activity and open that same address.
            AddressManagerIdentifyListener addressManagerIdentifyListener = new AddressManagerIdentifyListener(this, position);
                activity.identifyDialog = new AddIndentifyDialog( activity, addressManagerIdentifyListener);
                activity.identifyDialog.show();
            }

            else
            {
                // The returned Intent carries only the address as "data"; no "success" extra is
                // set on this path.
                Intent intent = new Intent();

                intent.putExtra( "data",
                    address );
                activity.setResult( 2,
                    intent );

                activity.finish();
            }
        }
    }


}
