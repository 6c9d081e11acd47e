package com.elritix.bumblebeeapp.fragments.tab;

import android.support.v4.widget.SwipeRefreshLayout;

import com.elritix.bumblebeeapp.application.AppManager;

class HaitaoRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final HaitaoFragment fragment;

    HaitaoRefreshListener(HaitaoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // A negative getNetState() loads the bundled error page instead of fragment.homeUrl. In both
        // branches the spinner stops immediately.
        if (AppManager.getNetState() < 0) {
            this.fragment.wevFind.loadUrl("file:///android_asset/error/error.html");
            this.fragment.swipeRefreshLayout.setRefreshing(false);
        } else {
            this.fragment.wevFind.loadUrl(this.fragment.homeUrl);
            this.fragment.swipeRefreshLayout.setRefreshing(false);
        }
    }
}
