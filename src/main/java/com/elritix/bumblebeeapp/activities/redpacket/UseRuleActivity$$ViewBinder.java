/*
 * Looks up the required title bar view by id, casts it and stores it in the rule screen's bar
 * field; a missing view fails with the "field 'bar'" description. unbind clears the field.
 */
package com.elritix.bumblebeeapp.activities.redpacket;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.widegts.CustomCommonBar;

//红包使用说明的页面
public class UseRuleActivity$$ViewBinder<T extends UseRuleActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
  }

  @Override public void unbind(T target) {
    target.bar = null;
  }
}
