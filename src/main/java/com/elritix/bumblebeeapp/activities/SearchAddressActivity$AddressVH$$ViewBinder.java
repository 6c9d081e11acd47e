/*
 * Fills one AddressVH row holder's poi, address and mark views from obj using required lookups, so
 * a row layout that lacks one of these ids fails when it is bound. unbind nulls the same three
 * fields.
 */
package com.elritix.bumblebeeapp.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.elritix.bumblebeeapp.R;

public class SearchAddressActivity$AddressVH$$ViewBinder<T extends SearchAddressActivity.AddressVH> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, T t, Object obj) {
        // The description string names the field, so a failed lookup reports which view was
        // missing.
        t.poi = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.poi, "field 'poi'"), R.id.poi, "field 'poi'");
        t.address = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.address, "field 'address'"), R.id.address, "field 'address'");
        t.mark = (ImageView) finder.castView((View) finder.findRequiredView(obj, R.id.mark, "field 'mark'"), R.id.mark, "field 'mark'");
    }

    @Override
    public void unbind(T t) {
        t.poi = null;
        t.address = null;
        t.mark = null;
    }
}
