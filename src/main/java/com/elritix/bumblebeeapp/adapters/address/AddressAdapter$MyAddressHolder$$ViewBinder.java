/*
 * Copies the views of one address row into the fields of a MyAddressHolder, and clears them again.
 * bind looks up each of the six views by resource id with findRequiredView and casts it to the
 * field's type with castView. The quoted field name describes the field if a required view cannot
 * be found. unbind sets the same six fields back to null, so afterwards the holder keeps no view
 * references.
 */
package com.elritix.bumblebeeapp.adapters.address;

import android.view.View;

import butterknife.ButterKnife;

public class AddressAdapter$MyAddressHolder$$ViewBinder<T extends AddressAdapter.MyAddressHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493254, "field 'icon_address'");
    target.icon_address = finder.castView(view, 2131493254, "field 'icon_address'");
    view = finder.findRequiredView(source, 2131493255, "field 'nick'");
    target.nick = finder.castView(view, 2131493255, "field 'nick'");
    view = finder.findRequiredView(source, 2131493258, "field 'fix_address'");
    target.fix_address = finder.castView(view, 2131493258, "field 'fix_address'");
    view = finder.findRequiredView(source, 2131493249, "field 'phone'");
    target.phone = finder.castView(view, 2131493249, "field 'phone'");
    view = finder.findRequiredView(source, 2131493256, "field 'address_detail'");
    target.address_detail = finder.castView(view, 2131493256, "field 'address_detail'");
    view = finder.findRequiredView(source, 2131493257, "field 'card'");
    target.card = finder.castView(view, 2131493257, "field 'card'");
  }

  @Override public void unbind(T target) {
    target.icon_address = null;
    target.nick = null;
    target.fix_address = null;
    target.phone = null;
    target.address_detail = null;
    target.card = null;
  }
}
