/*
 * Applies the price query reply to PhoneDisplay. On success it stores the area and pay price,
 * shows the sum, sets canPay and the tip, and enables submit. On failure it disables submit, sets
 * the pay price to 0, clears canPay and shows the error text as the tip.
 */
package com.elritix.bumblebeeapp.chat.display;

import com.elritix.bumblebeeapp.http.ApiException;
import com.elritix.bumblebeeapp.http.ResultSubscriber;
import com.elritix.bumblebeeapp.http.results.AreaPriceBean;

class PhonePriceSubscriber extends ResultSubscriber<AreaPriceBean> {
    final PhoneDisplay display;

    PhonePriceSubscriber(PhoneDisplay phoneDisplay) {
        display = phoneDisplay;
    }

    public void onPriceLoaded(AreaPriceBean bean) {
        display.submit.setEnabled(true);
        display.message.setArea(bean.area);
        display.message.setPayPrice(bean.price);
        display.sum.setText("" + display.message.getPayPrice());
        display.message.setCanPay(true);
        display.message.setTip("确认");
    }

    /**
     * onPriceLoaded only stores the tip; the submit label is updated from it here.
     */
    public void onCompleted() {
        display.submit.setText(display.message.getTip());
    }

    public void onError(ApiException apiExcepion) {
        display.submit.setEnabled(false);
        display.message.setTip(apiExcepion.getMessage());
        display.message.setPayPrice(0.0d);
        display.submit.setText(display.message.getTip());
        display.message.setCanPay(false);
    }

    public void onSuccess(AreaPriceBean t) {
        onPriceLoaded(t);
    }
}
