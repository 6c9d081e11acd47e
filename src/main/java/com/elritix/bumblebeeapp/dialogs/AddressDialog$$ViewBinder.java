/*
 * Binds the address dialog's three wheel views by resource id and wires its confirm and cancel
 * buttons to listener objects holding the dialog. Each lookup uses the finder's required-view
 * call, which fails when the id is absent from the layout.
 */
package com.elritix.bumblebeeapp.dialogs;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class AddressDialog$$ViewBinder<T extends AddressDialog> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493128, "field 'province'");
    target.province = finder.castView(view, 2131493128, "field 'province'");
    view = finder.findRequiredView(source, 2131493129, "field 'city'");
    target.city = finder.castView(view, 2131493129, "field 'city'");
    view = finder.findRequiredView(source, 2131493130, "field 'country'");
    target.country = finder.castView(view, 2131493130, "field 'country'");
    // The buttons are only looked up to attach listeners and are not kept on the dialog, so unbind
    // clears just the three wheel fields.
    view = finder.findRequiredView(source, 2131493071, "method 'makeSure'");
    view.setOnClickListener(new MakeSureClickListener(this, target));
    view = finder.findRequiredView(source, 2131493127, "method 'cancel'");
    view.setOnClickListener(new CancelClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.province = null;
    target.city = null;
    target.country = null;
  }
}
