/*
 * Binds the single WebView of the info collection layout into the activity's webView field and
 * clears it on unbind. findRequiredView fails with the field description if the view is missing.
 */
package com.elritix.bumblebeeapp.activities.h5;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class InfoCollectionPageActivity$$ViewBinder<T extends InfoCollectionPageActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493027, "field 'webView'");
    target.webView = finder.castView(view, 2131493027, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
  }
}
