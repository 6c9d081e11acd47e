/*
 * Binds MyShareAcitivity's bar and its three share rows through ButterKnife's Finder, and nulls
 * them in unbind. No listeners are attached here; the activity's initView sets them on these
 * views, so binding must come before initView.
 */
package com.elritix.bumblebeeapp.activities;

import android.view.View;

import butterknife.ButterKnife;

public class MyShareAcitivity$$ViewBinder<T extends MyShareAcitivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493036, "field 'bar'");
    target.bar = finder.castView(view, 2131493036, "field 'bar'");
    view = finder.findRequiredView(source, 2131493038, "field 'wetchat'");
    target.wetchat = finder.castView(view, 2131493038, "field 'wetchat'");
    view = finder.findRequiredView(source, 2131493039, "field 'friend'");
    target.friend = finder.castView(view, 2131493039, "field 'friend'");
    view = finder.findRequiredView(source, 2131493040, "field 'sina'");
    target.sina = finder.castView(view, 2131493040, "field 'sina'");
  }

  @Override public void unbind(T target) {
    target.bar = null;
    target.wetchat = null;
    target.friend = null;
    target.sina = null;
  }
}
