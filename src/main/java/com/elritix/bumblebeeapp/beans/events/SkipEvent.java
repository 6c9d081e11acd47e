/*
 * Carries a tab index set through its single constructor.
 */
package com.elritix.bumblebeeapp.beans.events;

public class SkipEvent extends Event {
    public int tab;
    public SkipEvent(int tab){
        this.tab = tab;
    }
}
