/*
 * Error handler for PhoneDisplay's amount-selection stream. It ignores the throwable, and under
 * RxJava an error still ends that subscription.
 */
package com.elritix.bumblebeeapp.chat.display;

import rx.functions.Action1;

class SelectLinesErrorSubscriber implements Action1<Throwable> {
    final PhoneDisplay display;

    SelectLinesErrorSubscriber(PhoneDisplay phoneDisplay) {
        display = phoneDisplay;
    }

    public void onLinesError(Throwable throwable) {
    }

    public void call(Throwable param) {
        onLinesError(param);
    }
}
