/*
 * Wires ReadmeActivity's views. bind looks up the required web view and back view in obj: it
 * stores the web view in the target's field and attaches a ReadmeBackClickListener, built from
 * this binder and the target, to the back view. unbind clears the stored WebView reference.
 */
package com.elritix.bumblebeeapp.activities;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.elritix.bumblebeeapp.R;

public class ReadmeActivity$$ViewBinder<T extends ReadmeActivity> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T t, Object obj) {
        t.webView = (WebView) finder.castView((View) finder.findRequiredView(obj, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'");
        ((View) finder.findRequiredView(obj, R.id.back, "method 'back'")).setOnClickListener(new ReadmeBackClickListener(this, t));
    }

    @Override
    public void unbind(T t) {
        t.webView = null;
    }
}
