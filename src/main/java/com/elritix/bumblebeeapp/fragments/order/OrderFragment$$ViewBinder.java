/*
 * Connects OrderFragment's swipeRefreshLayout and recyclerView fields to views found in source by
 * numeric id, and clears both on unbind.
 */
package com.elritix.bumblebeeapp.fragments.order;

import android.view.View;

import butterknife.ButterKnife;

public class OrderFragment$$ViewBinder<T extends OrderFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field name when the id is absent, so the orders
        // layout must contain both views.
        view = finder.findRequiredView(source, 2131492991, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, 2131492991, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, 2131493005, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, 2131493005, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields lets checks such as OrderSubscriber's null test tell that the views
        // are gone.
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
    }
}
