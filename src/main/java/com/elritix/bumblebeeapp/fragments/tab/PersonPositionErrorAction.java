/*
 * Error callback for the MyPositionEvent subscription. handleError does nothing, so a failure ends
 * that stream silently and later position events are not received.
 */
package com.elritix.bumblebeeapp.fragments.tab;

import rx.functions.Action1;

class PersonPositionErrorAction implements Action1<Throwable> {
    final PersonFragment2 fragment;

    PersonPositionErrorAction(PersonFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Throwable throwable) {
        handleError(throwable);
    }

    public void handleError(Throwable throwable) {
    }
}
