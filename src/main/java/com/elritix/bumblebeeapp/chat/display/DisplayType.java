/*
 * Lists the kinds of chat row, each paired with a fixed integer index that getIndex returns.
 */
package com.elritix.bumblebeeapp.chat.display;

public enum DisplayType {
    TEXT(1), VOICE(2), IMAGE(3)
    , ORDER(4), TIME(5), TIP(6)
    , PHONE(7), LIFEPAY(8),LIFEPAYSURE(9),GOOD(10),EVENT(11);

    private int index;

    DisplayType(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
