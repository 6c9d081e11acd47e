/*
 * Fills the map and recyclerView fields of a CurrentLocationFragment and routes clicks on the
 * keyword view to its search method.
 */
package com.elritix.bumblebeeapp.fragments.location;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.elritix.bumblebeeapp.R;
import com.baidu.mapapi.map.MapView;

public class CurrentLocationFragment$$ViewBinder<T extends CurrentLocationFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.map = (MapView) finder.castView((View) finder.findRequiredView(source, R.id.map, "field 'map'"), R.id.map, "field 'map'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
        View view = (View) finder.findRequiredView(source, R.id.keyword, "method 'search'");
        // The click goes through SearchClickListener, which calls target.search(); this is how the
        // @OnClick on search takes effect.
        view.setOnClickListener(new SearchClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // The keyword click listener is left in place; only the two view fields are cleared.
        target.map = null;
        target.recyclerView = null;
    }
}
