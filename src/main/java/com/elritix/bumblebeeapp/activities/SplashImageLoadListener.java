/*
 * Glide listener for the splash image. Once the image is ready, it reveals the skip control and
 * makes the image clickable, handing the stored url to the click handler. Load failures change
 * nothing.
 */
package com.elritix.bumblebeeapp.activities;

import android.view.View;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class SplashImageLoadListener implements RequestListener<String, GlideDrawable> {

    final String url;
    final SplashActivity activity;

    SplashImageLoadListener(SplashActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
            boolean isFromMemoryCache, boolean isFirstResource) {
        activity.skip.setVisibility(View.VISIBLE);
        activity.splash.setOnClickListener(new SplashSkipOnClickListener(this));
        // Returning false in either callback lets Glide still set the result on the target itself.
        return false;
    }

    @Override
    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        return false;
    }

}
