/*
 * Pull-to-refresh handler that reloads the activity's original url, not the page currently shown.
 * It clears the spinner immediately instead of waiting for the load.
 */
package com.elritix.bumblebeeapp.activities.h5;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final H5BaseActivity activity;

    RefreshListener(H5BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.wevFind.loadUrl(activity.url);
        activity.swipeRefreshLayout.setRefreshing(false);
    }
}
