/*
 * Holds a network state integer, -1 until NetStateReceiver sets it.
 */
package com.elritix.bumblebeeapp.beans.events;

/**
 * 网络状态的event
 */
public class NetStateEvent extends Event{
    public int state = -1;

}
