/*
 * Binds the web view, title bar and swipe-refresh container of the shared web screen into
 * H5BaseActivity's fields. Each view is required, so a layout missing any of the three ids fails
 * at bind time. unbind sets all three fields back to null.
 */
package com.elritix.bumblebeeapp.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.elritix.bumblebeeapp.R;

public class H5BaseActivity$$ViewBinder<T extends H5BaseActivity> implements
        ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.wv_activity_find_content, "field 'wevFind'");
        target.wevFind = finder.castView(view, R.id.wv_activity_find_content, "field 'wevFind'");
        view = finder.findRequiredView(source, R.id.combar_home_activity, "field 'customCommonBar'");
        target.customCommonBar = finder.castView(view, R.id.combar_home_activity, "field 'customCommonBar'");
        view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipe_container, "field 'swipeRefreshLayout'");
    }
    @Override
    public void unbind(T target) {
        // Clearing the fields drops the activity's references to the views once it is unbound.
        target.wevFind = null;
        target.customCommonBar = null;
        target.swipeRefreshLayout = null;
    }
}
