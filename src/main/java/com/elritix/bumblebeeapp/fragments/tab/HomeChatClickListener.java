/*
 * Click handler that calls HomeFragment.gotoChat; ButterKnife's DebouncingOnClickListener drops
 * repeat clicks that arrive before the first one has been handled.
 */
package com.elritix.bumblebeeapp.fragments.tab;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeChatClickListener extends DebouncingOnClickListener {
    final HomeFragment$$ViewBinder binder;
    final HomeFragment fragment;

    HomeChatClickListener(HomeFragment$$ViewBinder rcvr, HomeFragment homeFragment) {
        this.binder = rcvr;
        this.fragment = homeFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.gotoChat();
    }
}
