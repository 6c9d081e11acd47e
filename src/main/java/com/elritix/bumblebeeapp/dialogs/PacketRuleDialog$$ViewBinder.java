/*
 * Binds the packet rule dialog's message text view by resource id with a required lookup, and
 * clears that field when unbinding.
 */
package com.elritix.bumblebeeapp.dialogs;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class PacketRuleDialog$$ViewBinder<T extends PacketRuleDialog> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493140, "field 'msg'");
    target.msg = finder.castView(view, 2131493140, "field 'msg'");
  }

  @Override public void unbind(T target) {
    target.msg = null;
  }
}
