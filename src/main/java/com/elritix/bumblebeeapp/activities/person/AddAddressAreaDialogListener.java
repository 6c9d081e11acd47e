/*
 * Receives the province, city and county picked in the area dialog, stores their numeric IDs on
 * the activity's address request, and joins the names into one string for both the area field and
 * the request.
 */
package com.elritix.bumblebeeapp.activities.person;

import com.elritix.bumblebeeapp.dialogs.OnAddressSelectedListener;

class AddAddressAreaDialogListener implements OnAddressSelectedListener
{
    final AddNewAddressActivity activity;

    AddAddressAreaDialogListener( AddNewAddressActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onAddressSelected( String provinceID, String provinceName, String cityID, String cityName, String countyID, String countyName )
    {
        // IDs are parsed in order, so if cityID fails to parse, province keeps its new value, city
        // and county keep their old ones, and the area text below is still set.
        try
        {
            activity.addressRequest.province = Long.parseLong( provinceID );
            activity.addressRequest.city = Long.parseLong( cityID );
            activity.addressRequest.county = Long.parseLong( countyID );
        }
        catch ( Exception e )
        {

            e.printStackTrace();
        }

        // Names are joined with no separator and any null one is skipped, e.g. "A", null, "C"
        // gives "AC".
        String area = "";

        if ( provinceName != null )
        {
            area += provinceName;

        }
        if ( cityName != null )
        {
            area += cityName;
        }

        if ( countyName != null )
        {
            area += countyName;
        }


        activity.et_myArea.setText( area );
        activity.addressRequest.defaultAddress = area;
    }
}
