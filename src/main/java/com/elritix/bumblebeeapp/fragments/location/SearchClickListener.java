/*
 * Turns a click on the keyword view into CurrentLocationFragment.search(), using ButterKnife's
 * debouncing base class so quick repeat taps are ignored until it resets.
 */
package com.elritix.bumblebeeapp.fragments.location;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchClickListener extends DebouncingOnClickListener {
    final CurrentLocationFragment$$ViewBinder binder;
    final CurrentLocationFragment fragment;

    SearchClickListener(CurrentLocationFragment$$ViewBinder binder, CurrentLocationFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.search();
    }
}
