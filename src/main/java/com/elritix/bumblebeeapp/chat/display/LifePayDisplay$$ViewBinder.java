/*
 * Connects a LifePayDisplay to its inflated views. Each required view is looked up in source,
 * cast, and stored in the matching field, and user input is routed back to the display. Clicks on
 * the city, business, unit and submit views call selectCity, selectBusy, selectUnit and subimt.
 * Each finished edit of the account text calls change. unbind clears the six fields that bind set.
 */
package com.elritix.bumblebeeapp.chat.display;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class LifePayDisplay$$ViewBinder<T extends LifePayDisplay> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted binding when source lacks the view,
    // so a layout without it stops bind here.
    view = finder.findRequiredView(source, 2131493000, "field 'header'");
    target.header = finder.castView(view, 2131493000, "field 'header'");
    view = finder.findRequiredView(source, 2131493283, "field 'city' and method 'selectCity'");
    target.city = finder.castView(view, 2131493283, "field 'city'");
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // handled and clicking is re-enabled on the main thread, so a quick double tap opens one
    // picker, not two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.selectCity();
        }
      });
    view = finder.findRequiredView(source, 2131493284, "field 'business' and method 'selectBusy'");
    target.business = finder.castView(view, 2131493284, "field 'business'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.selectBusy();
        }
      });
    view = finder.findRequiredView(source, 2131493285, "field 'unit' and method 'selectUnit'");
    target.unit = finder.castView(view, 2131493285, "field 'unit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.selectUnit();
        }
      });
    view = finder.findRequiredView(source, 2131493286, "field 'account' and method 'change'");
    target.account = finder.castView(view, 2131493286, "field 'account'");
    ((TextView) view).addTextChangedListener(
      new TextWatcher() {
        @Override
        public void onTextChanged(
          CharSequence text,
          int start,
          int before,
          int count
        ) {
        }

        @Override
        public void beforeTextChanged(
          CharSequence text,
          int start,
          int count,
          int after
        ) {
        }

        @Override
        public void afterTextChanged(
          Editable editable
        ) {
          // Only the after-change callback forwards, passing the live Editable; the other two
          // callbacks are empty, matching the display's AFTER_TEXT_CHANGED binding.
          target.change(editable);
        }
      });
    view = finder.findRequiredView(source, 2131493071, "field 'submit' and method 'subimt'");
    target.submit = finder.castView(view, 2131493071, "field 'submit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.subimt();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click and text listeners stay attached to the
    // views and still hold the target.
    target.header = null;
    target.city = null;
    target.business = null;
    target.unit = null;
    target.account = null;
    target.submit = null;
  }
}
