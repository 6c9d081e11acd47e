package com.elritix.bumblebeeapp.widegts;

/**
 * Told when a CountTimeButton has counted down to zero.
 */
public interface OverCountListener {
    void onOverCount();
}
