package com.elritix.bumblebeeapp.chat.display;

import com.elritix.bumblebeeapp.dialogs.OnAddressSelectedListener;

class CityPickListener implements OnAddressSelectedListener{

    CityPickListener(LifePayDisplay display){
        this.display = display;
    }

    /**
     * The city text and the model city both receive cityCode, but the price query uses the city
     * name.
     */
    @Override
    public void onAddressSelected(String province, String provinceCode, String city, String cityCode, String region, String areaCode) {
        display.city.setText(cityCode);
        display.model.setCity(cityCode);
        display.queryPrice(city);
    }

    final LifePayDisplay display;
}
