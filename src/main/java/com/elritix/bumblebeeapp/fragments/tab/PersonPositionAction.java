/*
 * Rx callback for MyPositionEvent that calls PersonFragment2.openPosition with the event's
 * position, bypassing handleItemClick's login checks; positions without a case are only logged.
 */
package com.elritix.bumblebeeapp.fragments.tab;

import com.elritix.bumblebeeapp.beans.events.MyPositionEvent;

import rx.functions.Action1;

class PersonPositionAction implements Action1<MyPositionEvent> {
    final PersonFragment2 fragment;

    PersonPositionAction(PersonFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(MyPositionEvent myPositionEvent) {
        handlePosition(myPositionEvent);
    }

    public void handlePosition(MyPositionEvent myPositionEvent) {
        this.fragment.openPosition(myPositionEvent.position);
    }
}
