/*
 * Binds the order list's tab layout and view pager into an OrderListActivity and wires its back
 * button. unbind clears the two fields.
 */
package com.elritix.bumblebeeapp.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.elritix.bumblebeeapp.R;

public class OrderListActivity$$ViewBinder<T extends OrderListActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.tabLayout = finder.castView(finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'");
        target.viewPager = finder.castView(finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'");
        // The back view gets only a click listener and no field.
        view = finder.findRequiredView(source, R.id.goBack, "method 'back'");
        view.setOnClickListener( new OrderListBackListener(this, target));
    }

    @Override public void unbind(T target) {
        target.tabLayout = null;
        target.viewPager = null;
    }
}
