/*
 * Binds SelectPictureActivity's right text view and grid view from obj. It attaches click
 * listeners to right and to a back view that has no field of its own, each built from this binder
 * and the target. unbind nulls the two fields but leaves the listeners on the views.
 */
package com.elritix.bumblebeeapp.activities;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.elritix.bumblebeeapp.R;

public class SelectPictureActivity$$ViewBinder<T extends SelectPictureActivity> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T t, Object obj) {
        // One lookup serves both the right field and the click listener that leads to ok.
        View view = (View) finder.findRequiredView(obj, R.id.right, "field 'right' and method 'ok'");
        t.right = (TextView) finder.castView(view, R.id.right, "field 'right'");
        view.setOnClickListener(new SelectPictureOkClickListener(this, t));
        t.gridView = (GridView) finder.castView((View) finder.findRequiredView(obj, R.id.gridView, "field 'gridView'"), R.id.gridView, "field 'gridView'");
        ((View) finder.findRequiredView(obj, R.id.back, "method 'back'")).setOnClickListener(new SelectPictureBackClickListener(this, t));
    }

    @Override
    public void unbind(T t) {
        t.right = null;
        t.gridView = null;
    }
}
