/*
 * Butter Knife binding that sends a debounced tap on the address search screen's search control to
 * SearchAddressActivity.search.
 */
package com.elritix.bumblebeeapp.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchAddressSearchClickListener extends DebouncingOnClickListener {
    final SearchAddressActivity activity;
    final SearchAddressActivity$$ViewBinder binder;

    SearchAddressSearchClickListener(SearchAddressActivity$$ViewBinder binder, SearchAddressActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.search();
    }
}
