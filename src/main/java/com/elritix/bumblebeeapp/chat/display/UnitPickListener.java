/*
 * Stores the picked unit position in LifePayDisplay's model and shows the unit name at that
 * position from the model's units list.
 */
package com.elritix.bumblebeeapp.chat.display;

import com.elritix.bumblebeeapp.dialogs.OnListItemSelectedListener;

class UnitPickListener implements OnListItemSelectedListener {

    UnitPickListener(LifePayDisplay ownerDisplay){
        display = ownerDisplay;
    }
    @Override
    public void onListItemSelected(int pos, String u) {
        display.model.setUnitPos(pos);
        display.unit.setText(display.model.getUnits().get(pos));
    }

    final LifePayDisplay display;
}
