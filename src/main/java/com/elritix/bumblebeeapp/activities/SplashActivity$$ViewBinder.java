/*
 * Binds SplashActivity's splash image and skip button from obj. It attaches a
 * SplashSkipClickListener, built from this binder and the target, to the skip button, and unbind
 * nulls both fields.
 */
package com.elritix.bumblebeeapp.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.elritix.bumblebeeapp.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T t, Object obj) {
        t.splash = (ImageView) finder.castView((View) finder.findRequiredView(obj, R.id.splash, "field 'splash'"), R.id.splash, "field 'splash'");
        // One lookup serves both the skip field and the click listener.
        View view = (View) finder.findRequiredView(obj, R.id.skip, "field 'skip' and method 'skip'");
        t.skip = (Button) finder.castView(view, R.id.skip, "field 'skip'");
        view.setOnClickListener(new SplashSkipClickListener(this, t));
    }

    @Override
    public void unbind(T t) {
        t.splash = null;
        t.skip = null;
    }
}
