/*
 * Rx error callback for PhoneDisplay that casts the error to Throwable and discards it, so nothing
 * on the display changes.
 */
package com.elritix.bumblebeeapp.chat.display;

import rx.functions.Action1;

class PhoneErrorAction implements Action1 {


    @Override
    public void call(Object o) {
        ignoreError((Throwable) o);
    }

    public void ignoreError(Throwable e){
        // errors are ignored
    }

    final PhoneDisplay display;

    PhoneErrorAction(PhoneDisplay owner){
        display = owner;
    }
}
