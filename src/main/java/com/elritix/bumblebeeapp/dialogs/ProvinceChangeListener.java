/*
 * When the province wheel moves, stores its index and code in the AddressDialog, rebuilds the city
 * list for it and moves the city wheel to its first entry.
 */
package com.elritix.bumblebeeapp.dialogs;

import com.elritix.bumblebeeapp.widegts.wheel.WheelView;
import com.elritix.bumblebeeapp.widegts.wheel.OnWheelChangedListener;

class ProvinceChangeListener
        implements OnWheelChangedListener {
    final AddressDialog dialog;

    ProvinceChangeListener(AddressDialog addressDialog) {
        dialog = addressDialog;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        dialog.provinceIndex = dialog.province.getCurrentItem();
        dialog.provinceCode = (dialog.provinces.get(dialog.provinceIndex)).getSecond();
        // Cities are rebuilt before the wheel is reset, so position 0 refers to the new province's
        // list.
        dialog.updateCities();
        dialog. city.setCurrentItem(0);
    }
}
