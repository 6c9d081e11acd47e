/*
 * Carries an integer position set only through its one-argument constructor.
 */
package com.elritix.bumblebeeapp.beans.events;

/**
 * myfragment 的位置，发送给activity
 */
public class MyPositionEvent {
    public int position;
    public MyPositionEvent(int position){
        this.position = position;
    }
}
