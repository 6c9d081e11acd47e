/*
 * Binds the dialog's confirm and cancel views by id to their click listeners after ButterKnife
 * locates them in the source.
 */
package com.elritix.bumblebeeapp.dialogs;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.elritix.bumblebeeapp.R;

public class AddIndentifyDialog$$ViewBinder<T extends AddIndentifyDialog> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the layout, so both views must exist in
    // view_add_identify.
    view = finder.findRequiredView(source, R.id.make_sure, "method 'click'");
    view.setOnClickListener(new AddIdentifyClickListener(this, target));
    view = finder.findRequiredView(source, R.id.cancel, "method 'click'");
    view.setOnClickListener(new IdentifyClickListener(this, target));
  }

  /**
   * Nothing is cleared because bind stores no fields on the target.
   */
  @Override public void unbind(T target) {
  }
}
