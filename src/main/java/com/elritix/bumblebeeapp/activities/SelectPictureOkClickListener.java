package com.elritix.bumblebeeapp.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butter Knife binding that sends a debounced tap on the picture picker's done control to
 * SelectPictureActivity.ok.
 */
class SelectPictureOkClickListener extends DebouncingOnClickListener {
    final SelectPictureActivity activity;
    final SelectPictureActivity$$ViewBinder binder;

    SelectPictureOkClickListener(SelectPictureActivity$$ViewBinder binder, SelectPictureActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.ok();
    }
}
