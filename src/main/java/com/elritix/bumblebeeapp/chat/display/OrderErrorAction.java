/*
 * Rx error callback for OrderDisplay that casts the error to Throwable and discards it, so nothing
 * on the display changes.
 */
package com.elritix.bumblebeeapp.chat.display;

import rx.functions.Action1;

class OrderErrorAction implements Action1{


    @Override
    public void call(Object o) {
        ignoreError((Throwable) o);
    }

    public void ignoreError(Throwable e){
        // errors are ignored
    }

    final OrderDisplay display;

    OrderErrorAction(OrderDisplay owner){
        display = owner;
    }
}
