/*
 * Connects an OrderDisplay to its seven views, looking each one up in source and storing it in the
 * matching field. A debounced click on the submit view calls the display's pay method, and no
 * other view gets a listener. unbind clears all seven fields.
 */
package com.elritix.bumblebeeapp.chat.display;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class OrderDisplay$$ViewBinder<T extends OrderDisplay> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493280, "field 'order'");
    target.order = finder.castView(view, 2131493280, "field 'order'");
    view = finder.findRequiredView(source, 2131493000, "field 'header'");
    target.header = finder.castView(view, 2131493000, "field 'header'");
    view = finder.findRequiredView(source, 2131493287, "field 'detail'");
    target.detail = finder.castView(view, 2131493287, "field 'detail'");
    view = finder.findRequiredView(source, 2131492939, "field 'icon'");
    target.icon = finder.castView(view, 2131492939, "field 'icon'");
    view = finder.findRequiredView(source, 2131493261, "field 'title'");
    target.title = finder.castView(view, 2131493261, "field 'title'");
    // findRequiredView fails with an error naming the quoted binding if the view is absent, so
    // every listed view must exist in the inflated layout.
    view = finder.findRequiredView(source, 2131493071, "field 'submit' and method 'pay'");
    target.submit = finder.castView(view, 2131493071, "field 'submit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.pay();
        }
      });
    view = finder.findRequiredView(source, 2131493266, "field 'state'");
    target.state = finder.castView(view, 2131493266, "field 'state'");
  }

  @Override
  public void unbind(T target) {
    // Clearing these fields leaves the submit listener attached, still holding the target.
    target.order = null;
    target.header = null;
    target.detail = null;
    target.icon = null;
    target.title = null;
    target.submit = null;
    target.state = null;
  }
}
