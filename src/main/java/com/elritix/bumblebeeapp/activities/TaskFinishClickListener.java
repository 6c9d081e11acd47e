/*
 * Debounced click handler that closes the task screen by calling the activity's finish; further
 * taps are ignored until the base class re-enables clicks.
 */
package com.elritix.bumblebeeapp.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TaskFinishClickListener extends DebouncingOnClickListener {

    final TaskActivity$$ViewBinder binder;
    final TaskActivity activity;

    TaskFinishClickListener(TaskActivity$$ViewBinder binder, TaskActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.finish();
    }
}
