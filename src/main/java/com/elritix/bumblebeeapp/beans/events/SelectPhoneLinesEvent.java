/*
 * Carries a price kept as a string, null by default.
 */
package com.elritix.bumblebeeapp.beans.events;

public class SelectPhoneLinesEvent {


    public String price;

    public SelectPhoneLinesEvent(){}

    public SelectPhoneLinesEvent(String str){
        this.price = str;
    }
}
