/*
 * Turns a choice in the amount dialog into a SelectPhoneLinesEvent carrying the chosen item's
 * text, which a PhoneDisplay receives once it has called register.
 */
package com.elritix.bumblebeeapp.chat.display;

import com.elritix.bumblebeeapp.beans.events.SelectPhoneLinesEvent;
import com.elritix.bumblebeeapp.dialogs.OnListItemSelectedListener;
import com.elritix.bumblebeeapp.eventbus.EventBus;

class PhoneLineSelector implements OnListItemSelectedListener {
    final PhoneDisplay display;

    PhoneLineSelector(PhoneDisplay phoneDisplay) {
        display = phoneDisplay;
    }

    public void onListItemSelected(int position, String item) {
        EventBus.postEvent(new SelectPhoneLinesEvent(item), SelectPhoneLinesEvent.class);
    }
}
