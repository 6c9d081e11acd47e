/*
 * Fills the five view fields of a CommonLocationFragment$AddVH from one item_address_of_account
 * row, and nulls them on unbind.
 */
package com.elritix.bumblebeeapp.fragments.location;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elritix.bumblebeeapp.R;

public class CommonLocationFragment$AddVH$$ViewBinder<T extends CommonLocationFragment$AddVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each id is required and each view is cast to its field type, so the row layout must
        // supply mark as an ImageView and name, phone, address and validation as TextViews.
        target.mark = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.mark, "field 'mark'"), R.id.mark, "field 'mark'");
        target.name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
        target.phone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.phone, "field 'phone'"), R.id.phone, "field 'phone'");
        target.address = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.address, "field 'address'"), R.id.address, "field 'address'");
        target.validation = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.validation, "field 'validation'"), R.id.validation, "field 'validation'");
    }

    @Override
    public void unbind(T target) {
        // Clearing drops the holder's references to the row's views.
        target.mark = null;
        target.name = null;
        target.phone = null;
        target.address = null;
        target.validation = null;
    }
}
