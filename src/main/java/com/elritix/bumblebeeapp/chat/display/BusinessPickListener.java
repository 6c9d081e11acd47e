package com.elritix.bumblebeeapp.chat.display;

import com.elritix.bumblebeeapp.dialogs.OnListItemSelectedListener;

class BusinessPickListener implements OnListItemSelectedListener {

    BusinessPickListener(LifePayDisplay display){
        this.display = display;
    }

    @Override
    public void onListItemSelected(int pos, String b) {
        display.model.setBusinessPos(pos);
        display.refreshBusiness();

        // Reset before refreshUnits, so an index into the previous business's units is not reused.
        display.model.setUnitPos(0);
        display.refreshUnits();
    }

    final LifePayDisplay display;
}
