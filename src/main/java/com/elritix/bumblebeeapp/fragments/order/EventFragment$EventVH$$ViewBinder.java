/*
 * Fills the nine view fields of an EventVH from its row view, looking each one up by numeric id
 * and casting it to the field's type. unbind sets all nine back to null. EventVH's constructor
 * triggers this through ButterKnife.bind, so every row layout must contain all nine ids.
 */
package com.elritix.bumblebeeapp.fragments.order;

import android.view.View;

import butterknife.ButterKnife;

public class EventFragment$EventVH$$ViewBinder<T extends com.elritix.bumblebeeapp.fragments.order.EventFragment.EventVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required: a missing id fails binding with the quoted field name, and a
        // view of the wrong class fails in castView.
        view = finder.findRequiredView(source, 2131493000, "field 'header'");
        target.header = finder.castView(view, 2131493000, "field 'header'");
        view = finder.findRequiredView(source, 2131492939, "field 'icon'");
        target.icon = finder.castView(view, 2131492939, "field 'icon'");
        view = finder.findRequiredView(source, 2131493261, "field 'title'");
        target.title = finder.castView(view, 2131493261, "field 'title'");
        view = finder.findRequiredView(source, 2131493262, "field 'createTime'");
        target.createTime = finder.castView(view, 2131493262, "field 'createTime'");
        view = finder.findRequiredView(source, 2131493061, "field 'price'");
        target.price = finder.castView(view, 2131493061, "field 'price'");
        view = finder.findRequiredView(source, 2131493002, "field 'description'");
        target.description = finder.castView(view, 2131493002, "field 'description'");
        view = finder.findRequiredView(source, 2131493265, "field 'endTime'");
        target.endTime = finder.castView(view, 2131493265, "field 'endTime'");
        view = finder.findRequiredView(source, 2131493266, "field 'state'");
        target.state = finder.castView(view, 2131493266, "field 'state'");
        // symbol is the one field this binder has beyond the OrderVH binder; EventAdapter hides it
        // on every row.
        view = finder.findRequiredView(source, 2131493263, "field 'symbol'");
        target.symbol = finder.castView(view, 2131493263, "field 'symbol'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the references lets a holder outlive its views without pinning them.
        target.header = null;
        target.icon = null;
        target.title = null;
        target.createTime = null;
        target.price = null;
        target.description = null;
        target.endTime = null;
        target.state = null;
        target.symbol = null;
    }
}
