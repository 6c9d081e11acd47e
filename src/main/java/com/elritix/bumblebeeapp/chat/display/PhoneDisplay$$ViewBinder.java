/*
 * Looks up PhoneDisplay's views in the inflated row by resource id and fills its six view fields.
 * It also attaches click listeners to price, submit and clean; their description strings name
 * selectPrice, submit and onClean. Each view is fetched with findRequiredView, so a layout missing
 * any of these ids fails when bind runs. unbind only sets the six fields back to null.
 */
package com.elritix.bumblebeeapp.chat.display;

import android.view.View;

import butterknife.ButterKnife;

import com.elritix.bumblebeeapp.R;

public class PhoneDisplay$$ViewBinder<T extends PhoneDisplay> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        target.phone = finder.castView(finder.findRequiredView(source, R.id.phone, "field \'phone\'"), R.id.phone, "field \'phone\'");
        view = finder.findRequiredView(source, R.id.price, "field \'price\' and method \'selectPrice\'");
        target.price = finder.castView(view, R.id.price, "field \'price\'");
        // The View returned by findRequiredView both fills the field and receives the listener, so
        // the click target is exactly the bound view.
        view.setOnClickListener(new PriceClickListener(this, target));
        target.sum = finder.castView(finder.findRequiredView(source, R.id.sum, "field \'sum\'"), R.id.sum, "field \'sum\'");
        view = finder.findRequiredView(source, R.id.submit, "field \'submit\' and method \'submit\'");
        target.submit = finder.castView(view, R.id.submit, "field \'submit\'");
        view.setOnClickListener(new PhoneSubmitClick(this, target));
        target.header = finder.castView(finder.findRequiredView(source, R.id.header, "field \'header\'"), R.id.header, "field \'header\'");
        view = finder.findRequiredView(source, R.id.clean, "field \'clean\' and method \'onClean\'");
        target.clean = finder.castView(view, R.id.clean, "field \'clean\'");
        view.setOnClickListener(new CleanClickListener(this, target));
    }

    @Override public void unbind(T target) {
        target.phone = null;
        target.price = null;
        target.sum = null;
        target.submit = null;
        target.header = null;
        target.clean = null;
    }
}
