/*
 * Records the county wheel's position and the matching county code in the AddressDialog each time
 * that wheel moves.
 */
package com.elritix.bumblebeeapp.dialogs;

import com.elritix.bumblebeeapp.widegts.wheel.WheelView;
import com.elritix.bumblebeeapp.widegts.wheel.OnWheelChangedListener;

class CountryChangeListener
        implements OnWheelChangedListener {
    final AddressDialog dialog;

    CountryChangeListener(AddressDialog addressDialog) {
        dialog = addressDialog;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {

        dialog.countyIndex = dialog. country.getCurrentItem();
        // Assumes counties is non-null and holds an entry at the wheel's current position.
        dialog. countyCode = (dialog.counties.get(dialog. country.getCurrentItem())).getSecond();
    }
}
