/*
 * Extends the base binder for HaiTaoListActivity. After the shared web views are bound, it looks
 * up the required back button view and routes its clicks to the activity's back method through a
 * debouncing listener. Unbind only clears the base fields.
 */
package com.elritix.bumblebeeapp.activities.h5;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class HaiTaoListActivity$$ViewBinder<T extends HaiTaoListActivity> extends H5BaseActivity$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, 2131492864, "method 'back'");
    view.setOnClickListener(new BackDebouncingClickListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
