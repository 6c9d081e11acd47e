/*
 * Binds SearchAddressActivity's five view fields from obj and attaches three listeners: a
 * SearchAddressTextWatcher on the address edit field, and click listeners on the back image and on
 * the search text. Each listener is built from this binder and the target. unbind nulls all five
 * fields, so the activity drops its view references, but the listeners stay on the views.
 */
package com.elritix.bumblebeeapp.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.elritix.bumblebeeapp.R;

public class SearchAddressActivity$$ViewBinder<T extends SearchAddressActivity> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T t, Object obj) {
        t.recycleSearch = (RecyclerView) finder.castView((View) finder.findRequiredView(obj, R.id.recycleSearch, "field 'recycleSearch'"), R.id.recycleSearch, "field 'recycleSearch'");
        // One lookup serves both the field and the text watcher. The same view is cast to EditText
        // for the field and to TextView for addTextChangedListener, and both casts hold because
        // EditText extends TextView.
        View view = (View) finder.findRequiredView(obj, R.id.editAddress, "field 'editAddress' and method 'textChanged'");
        t.editAddress = (EditText) finder.castView(view, R.id.editAddress, "field 'editAddress'");
        ((TextView) view).addTextChangedListener(new SearchAddressTextWatcher(this, t));
        View view2 = (View) finder.findRequiredView(obj, R.id.searchBack, "field 'back' and method 'toback'");
        t.back = (ImageView) finder.castView(view2, R.id.searchBack, "field 'back'");
        view2.setOnClickListener(new SearchAddressBackClickListener(this, t));
        t.tip = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tip, "field 'tip'"), R.id.tip, "field 'tip'");
        View view3 = (View) finder.findRequiredView(obj, R.id.search, "field 'search' and method 'search'");
        t.search = (TextView) finder.castView(view3, R.id.search, "field 'search'");
        view3.setOnClickListener(new SearchAddressSearchClickListener(this, t));
    }

    @Override
    public void unbind(T t) {
        t.recycleSearch = null;
        t.editAddress = null;
        t.back = null;
        t.tip = null;
        t.search = null;
    }
}
