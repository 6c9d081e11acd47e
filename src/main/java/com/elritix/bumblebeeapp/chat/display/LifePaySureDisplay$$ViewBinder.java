/*
 * Connects a LifePaySureDisplay to its seven views by looking each one up in source and storing it
 * in the matching field. Only the submit view gets a listener: a debounced click calls the
 * display's submit method. unbind clears all seven fields.
 */
package com.elritix.bumblebeeapp.chat.display;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class LifePaySureDisplay$$ViewBinder<T extends LifePaySureDisplay> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493000, "field 'header'");
    target.header = finder.castView(view, 2131493000, "field 'header'");
    view = finder.findRequiredView(source, 2131493287, "field 'detail'");
    target.detail = finder.castView(view, 2131493287, "field 'detail'");
    view = finder.findRequiredView(source, 2131493264, "field 'expireTime'");
    target.expireTime = finder.castView(view, 2131493264, "field 'expireTime'");
    view = finder.findRequiredView(source, 2131492939, "field 'icon'");
    target.icon = finder.castView(view, 2131492939, "field 'icon'");
    view = finder.findRequiredView(source, 2131493261, "field 'title'");
    target.title = finder.castView(view, 2131493261, "field 'title'");
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap sends a single order request.
    view = finder.findRequiredView(source, 2131493071, "field 'submit' and method 'submit'");
    target.submit = finder.castView(view, 2131493071, "field 'submit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.submit();
        }
      });
    view = finder.findRequiredView(source, 2131493266, "field 'state'");
    target.state = finder.castView(view, 2131493266, "field 'state'");
  }

  @Override
  public void unbind(T target) {
    // Only the references are dropped; the submit listener stays on its view and still holds the
    // target.
    target.header = null;
    target.detail = null;
    target.expireTime = null;
    target.icon = null;
    target.title = null;
    target.submit = null;
    target.state = null;
  }
}
