/*
 * Fills the CommonLocationFragment's recyclerView and data_empty fields from its inflated layout,
 * and clears them again on unbind.
 */
package com.elritix.bumblebeeapp.fragments.location;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elritix.bumblebeeapp.R;

public class CommonLocationFragment$$ViewBinder<T extends CommonLocationFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails when the layout has no view with that id, so both ids must exist
        // in the fragment layout.
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
        target.data_empty = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.data_empty, "field 'data_empty'"), R.id.data_empty, "field 'data_empty'");
    }

    @Override
    public void unbind(T target) {
        // Only the view fields are cleared; the adapter and list data stay on the fragment.
        target.recyclerView = null;
        target.data_empty = null;
    }
}
