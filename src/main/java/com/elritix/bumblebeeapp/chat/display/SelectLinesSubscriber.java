/*
 * Applies an amount chosen in the dialog: it shows the amount, stores it as the card number and
 * asks for a new price. canPay is cleared first because queryPhonePrice skips the request while it
 * is true. For example, picking "100" stores 100.0 and sends a query if a number is set.
 */
package com.elritix.bumblebeeapp.chat.display;

import com.elritix.bumblebeeapp.beans.events.SelectPhoneLinesEvent;

import rx.functions.Action1;

class SelectLinesSubscriber implements Action1<SelectPhoneLinesEvent> {
    final PhoneDisplay display;

    SelectLinesSubscriber(PhoneDisplay phoneDisplay) {
        display = phoneDisplay;
    }

    public void onLinesSelected(SelectPhoneLinesEvent event) {
        display.price.setText(event.price);
        display.message.setCanPay(false);
        display.message.setCardNumber(Double.parseDouble(event.price));
        display.queryPhonePrice();
    }

    public void call(SelectPhoneLinesEvent param) {
        onLinesSelected(param);
    }
}
