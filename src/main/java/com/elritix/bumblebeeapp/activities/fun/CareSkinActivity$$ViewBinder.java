package com.elritix.bumblebeeapp.activities.fun;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CareSkinActivity$$ViewBinder<T extends com.elritix.bumblebeeapp.activities.fun.CareSkinActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131492993, "field 'assistant' and method 'gotoChat'");
    target.assistant = finder.castView(view, 2131492993, "field 'assistant'");
    view.setOnClickListener(
      new CareSkinChatClickListener(this, target)
    );
    view = finder.findRequiredView(source, 2131492996, "method 'one'");
    view.setOnClickListener(
      new CareSkinFirstItemClickListener(this, target, finder)
    );
    view = finder.findRequiredView(source, 2131492997, "method 'one'");
    view.setOnClickListener(
      new CareSkinSecondItemClickListener(this, target, finder)
    );
    view = finder.findRequiredView(source, 2131492998, "method 'one'");
    view.setOnClickListener(
      new CareSkinThirdItemClickListener(this, target, finder)
    );
    view = finder.findRequiredView(source, 2131492864, "method 'back'");
    view.setOnClickListener(
      new CareSkinBackClickListener(this, target)
    );
  }

  @Override public void unbind(T target) {
    target.assistant = null;
  }
}
