/*
 * ButterKnife binder for PersonFragment2. bind looks up each view by id in source, casts it to the
 * field's type and assigns it to target. unbind sets the same six fields back to null so the
 * fragment holds no views once its layout is gone.
 */
package com.elritix.bumblebeeapp.fragments.tab;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.elritix.bumblebeeapp.R;

public class PersonFragment2$$ViewBinder<T extends PersonFragment2> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout; the quoted field text only
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.login_status, "field 'loginStatus'");
    target.loginStatus = finder.castView(view, R.id.login_status, "field 'loginStatus'");
    view = finder.findRequiredView(source, R.id.info, "field 'info'");
    target.info = finder.castView(view, R.id.info, "field 'info'");
    view = finder.findRequiredView(source, R.id.settings, "field 'settings'");
    target.settings = finder.castView(view, R.id.settings, "field 'settings'");
    view = finder.findRequiredView(source, R.id.id, "field 'idTextView'");
    target.idTextView = finder.castView(view, R.id.id, "field 'idTextView'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
  }

  @Override public void unbind(T target) {
    target.icon = null;
    target.loginStatus = null;
    target.info = null;
    target.settings = null;
    target.idTextView = null;
    target.gridView = null;
  }
}
