/*
 * Fills the poi, address and mark views of a CurrentLocationFragment$AddressVH from one
 * item_address_of_location row and clears them on unbind.
 */
package com.elritix.bumblebeeapp.fragments.location;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elritix.bumblebeeapp.R;

public class CurrentLocationFragment$AddressVH$$ViewBinder<T extends CurrentLocationFragment$AddressVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Every id is required, so the row layout must provide TextViews poi and address and an
        // ImageView mark.
        target.poi = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.poi, "field 'poi'"), R.id.poi, "field 'poi'");
        target.address = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.address, "field 'address'"), R.id.address, "field 'address'");
        target.mark = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.mark, "field 'mark'"), R.id.mark, "field 'mark'");
    }

    @Override
    public void unbind(T target) {
        // Clearing these fields drops the holder's hold on the row views.
        target.poi = null;
        target.address = null;
        target.mark = null;
    }
}
