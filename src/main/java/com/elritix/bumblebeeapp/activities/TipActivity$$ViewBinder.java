/*
 * ButterKnife binder for TipActivity: bind stores msg on the target and attaches
 * TipOkClickListener to ok, and unbind clears msg.
 */
package com.elritix.bumblebeeapp.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.elritix.bumblebeeapp.R;

public class TipActivity$$ViewBinder<T extends TipActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent, naming the field in its message.
    view = finder.findRequiredView(source, R.id.msg, "field 'msg'");
    target.msg = finder.castView(view, R.id.msg, "field 'msg'");
    view = finder.findRequiredView(source, R.id.ok, "method 'ok'");
    view.setOnClickListener(
      new TipOkClickListener(
        this, target));
  }

  @Override public void unbind(T target) {
    target.msg = null;
  }
}
