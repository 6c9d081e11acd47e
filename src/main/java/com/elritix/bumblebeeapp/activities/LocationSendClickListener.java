/*
 * Links the location screen's send control to LocationActivity.sendLocation, storing the binder
 * and target activity passed in.
 */
package com.elritix.bumblebeeapp.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that calls LocationActivity.sendLocation.
 */
class LocationSendClickListener extends DebouncingOnClickListener {

    final LocationActivity$$ViewBinder binder;
    final LocationActivity activity;

    LocationSendClickListener(LocationActivity$$ViewBinder binder, LocationActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // A quick double tap passes the debounce once, so only one call to sendLocation follows.
        activity.sendLocation();
    }
}
