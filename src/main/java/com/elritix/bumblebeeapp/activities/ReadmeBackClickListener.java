/*
 * Butter Knife binding that sends a debounced tap on the readme screen's back control to
 * ReadmeActivity.back.
 */
package com.elritix.bumblebeeapp.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReadmeBackClickListener extends DebouncingOnClickListener {
    final ReadmeActivity activity;
    final ReadmeActivity$$ViewBinder binder;

    ReadmeBackClickListener(ReadmeActivity$$ViewBinder binder, ReadmeActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.back();
    }
}
