/*
 * When the city wheel moves, records its index in the AddressDialog. If the city list has entries,
 * it also takes that city's code, rebuilds the county list and puts the county wheel back on its
 * first entry.
 */
package com.elritix.bumblebeeapp.dialogs;

import com.elritix.bumblebeeapp.widegts.wheel.WheelView;
import com.elritix.bumblebeeapp.widegts.wheel.OnWheelChangedListener;

class CityChangeListener
        implements OnWheelChangedListener {
    final AddressDialog dialog;

    CityChangeListener(AddressDialog addressDialog) {
        dialog = addressDialog;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        dialog.cityIndex =  dialog. city.getCurrentItem();
        // cityIndex is stored even when the list is null or empty; the code and counties then stay
        // as they were.
        if ((dialog.cities != null) && (dialog.cities.size() != 0)) {
            dialog.cityCode = ( dialog.cities.get(dialog.cityIndex)).getSecond();
            dialog.updateCounties();
            dialog.country.setCurrentItem(0);
        }
    }
}
