package com.elritix.bumblebeeapp.activities.fun;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class AgencyBuyActivity$$ViewBinder<T extends com.elritix.bumblebeeapp.activities.fun.AgencyBuyActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131492993, "field 'assistant' and method 'gotoChat'");
    target.assistant = finder.castView(view, 2131492993, "field 'assistant'");
    view.setOnClickListener(
      new AgencyBuyChatClickListener(this, target)
    );
    view = finder.findRequiredView(source, 2131492994, "method 'haiTaoDetail'");
    view.setOnClickListener(
      new AgencyBuyDetailClickListener(this, target)
    );
    view = finder.findRequiredView(source, 2131492864, "method 'back'");
    view.setOnClickListener(
      new AgencyBuyBackClickListener(this, target)
    );
  }

  @Override public void unbind(T target) {
    target.assistant = null;
  }
}
