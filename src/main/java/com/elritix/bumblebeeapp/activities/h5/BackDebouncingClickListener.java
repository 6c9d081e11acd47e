/*
 * Click handler that the HaiTaoListActivity binder attaches to the back button.
 * DebouncingOnClickListener drops rapid repeat clicks before doClick runs. doClick then calls the
 * activity's back method, which finishes it.
 */
package com.elritix.bumblebeeapp.activities.h5;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackDebouncingClickListener extends DebouncingOnClickListener {
    final HaiTaoListActivity$$ViewBinder binder;
    final HaiTaoListActivity activity;

    BackDebouncingClickListener(HaiTaoListActivity$$ViewBinder binder, HaiTaoListActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.back();
    }
}
