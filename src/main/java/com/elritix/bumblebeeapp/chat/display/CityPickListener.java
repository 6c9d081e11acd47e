package com.elritix.bumblebeeapp.chat.display;

import com.elritix.bumblebeeapp.dialogs.OnAddressSelectedListener;

class CityPickListener implements OnAddressSelectedListener{

    CityPickListener(LifePayDisplay display){
        this.display = display;
    }

    /**
     * AddressDialog passes each code before its name, so cityCode holds the city's name (shown and
     * kept in the model) and city its area code, which the price query sends.
     */
    @Override
    public void onAddressSelected(String province, String provinceCode, String city, String cityCode, String region, String areaCode) {
        display.city.setText(cityCode);
        display.model.setCity(cityCode);
        display.queryPrice(city);
    }

    final LifePayDisplay display;
}
