/*
 * Forwards a debounced tap to WXBindActivity.skip. The binder that built it is kept as a field,
 * while the click uses only the activity.
 */
package com.elritix.bumblebeeapp.activities.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SkipClickListener
        extends DebouncingOnClickListener {
    final WXBindActivity activity;
    final WXBindActivity$$ViewBinder binder;

    SkipClickListener(final WXBindActivity$$ViewBinder viewBinder, final WXBindActivity wxBindActivity) {
        binder = viewBinder;
        activity = wxBindActivity;
    }

    @Override
    public void doClick(final View view) {
        activity.skip();
    }
}
