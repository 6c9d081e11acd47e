/*
 * Butter Knife binding that sends a debounced tap on the picture picker's back control to
 * SelectPictureActivity.back.
 */
package com.elritix.bumblebeeapp.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectPictureBackClickListener extends DebouncingOnClickListener {
    final SelectPictureActivity activity;
    final SelectPictureActivity$$ViewBinder binder;

    SelectPictureBackClickListener(SelectPictureActivity$$ViewBinder binder, SelectPictureActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.back();
    }
}
