/*
 * Butter Knife binding that sends a debounced tap on the address search screen's back control to
 * SearchAddressActivity.toback.
 */
package com.elritix.bumblebeeapp.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchAddressBackClickListener extends DebouncingOnClickListener {
    final SearchAddressActivity activity;
    final SearchAddressActivity$$ViewBinder binder;

    SearchAddressBackClickListener(SearchAddressActivity$$ViewBinder binder, SearchAddressActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.toback();
    }
}
