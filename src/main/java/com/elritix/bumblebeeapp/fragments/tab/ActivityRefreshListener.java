package com.elritix.bumblebeeapp.fragments.tab;

import android.support.v4.widget.SwipeRefreshLayout;

import com.elritix.bumblebeeapp.application.AppManager;

class ActivityRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ActivityFragment fragment;

    ActivityRefreshListener(ActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // A negative getNetState() loads the bundled error page instead of fragment.saleUrl. In both
        // branches the spinner stops at once, without waiting for the page to load.
        if (AppManager.getNetState() < 0) {
            this.fragment.wevFind.loadUrl("file:///android_asset/error/error.html");
            this.fragment.swipeRefreshLayout.setRefreshing(false);
        } else {
            this.fragment.wevFind.loadUrl(this.fragment.saleUrl);
            this.fragment.swipeRefreshLayout.setRefreshing(false);
        }
    }
}
