/*
 * Wires the views of the code-entry screen into a GetCodeAcitivity. bind looks up each required
 * view by id from the source, casts it into the matching field, and attaches click listeners that
 * forward to requestCode, next and back. unbind only clears the seven view fields; the listeners
 * stay on the views. Subclass binders call this bind first and then add their own text watchers.
 */
package com.elritix.bumblebeeapp.activities.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class GetCodeAcitivity$$ViewBinder<T extends GetCodeAcitivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is missing from the source, so
    // the layout must contain every view listed here.
    view = finder.findRequiredView(source, 2131492866, "field 'bar'");
    target.bar = finder.castView(view, 2131492866, "field 'bar'");
    view = finder.findRequiredView(source, 2131493018, "field 'etNumber'");
    target.etNumber = finder.castView(view, 2131493018, "field 'etNumber'");
    view = finder.findRequiredView(source, 2131493019, "field 'etCode'");
    target.etCode = finder.castView(view, 2131493019, "field 'etCode'");
    view = finder.findRequiredView(source, 2131493020, "field 'getCode' and method 'requestCode'");
    target.getCode = finder.castView(view, 2131493020, "field 'getCode'");
    // ButterKnife's debouncing listener ignores clicks that follow each other before the main
    // thread resets it, so a rapid double tap calls requestCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.requestCode();
      }
    });
    view = finder.findRequiredView(source, 2131493021, "field 'next' and method 'next'");
    target.next = finder.castView(view, 2131493021, "field 'next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.next();
      }
    });
    view = finder.findRequiredView(source, 2131493017, "field 'bindTip'");
    target.bindTip = finder.castView(view, 2131493017, "field 'bindTip'");
    view = finder.findRequiredView(source, 2131493022, "field 'skip'");
    target.skip = finder.castView(view, 2131493022, "field 'skip'");
    // The back view is only given a listener, not stored in a field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, 2131492864, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override public void unbind(T target) {
    target.bar = null;
    target.etNumber = null;
    target.etCode = null;
    target.getCode = null;
    target.next = null;
    target.bindTip = null;
    target.skip = null;
  }
}
