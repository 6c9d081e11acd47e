/*
 * Debounced click handler for the splash screen's skip control that calls the activity's skip; the
 * base class drops taps made in quick succession.
 */
package com.elritix.bumblebeeapp.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SplashSkipClickListener extends DebouncingOnClickListener {

    final SplashActivity$$ViewBinder binder;
    final SplashActivity activity;

    SplashSkipClickListener(SplashActivity$$ViewBinder binder, SplashActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.skip();
    }
}
