/*
 * Holds a single integer state, zero until a caller sets it.
 */
package com.elritix.bumblebeeapp.beans.events;

/**
 * Easemob状态
 */
public class EasemobStateEvent {
    public int state;
}
