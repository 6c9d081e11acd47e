/*
 * Calls GuideActivity.start for each click the base class accepts; the binder and activity are
 * stored as given.
 */
package com.elritix.bumblebeeapp.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler of the guide's start button.
 */
class GuideStartClickListener extends DebouncingOnClickListener {

    final GuideActivity$$ViewBinder binder;
    final GuideActivity activity;

    GuideStartClickListener(GuideActivity$$ViewBinder binder, GuideActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // A rapid second tap is dropped by the base class, so start runs once for it.
        activity.start();
    }
}
