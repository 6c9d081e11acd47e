/*
 * Reads slideDistance and moves two NewLoginActivity views at an Animator's start and end; cancel
 * and repeat do nothing.
 */
package com.elritix.bumblebeeapp.activities;

import android.animation.Animator;
import android.view.View;

/**
 * Swaps social_login out for phone_login around a slide animation.
 */
class SocialLoginAnimatorListener implements Animator.AnimatorListener {
    final NewLoginActivity activity;

    SocialLoginAnimatorListener(NewLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // The offset is set before the view is made visible, so phone_login first appears shifted.
        activity.phone_login.setTranslationX(activity.slideDistance);
        activity.phone_login.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        activity.social_login.setVisibility(View.GONE);
        // Resetting the offset leaves social_login unshifted; an Animator also calls
        // onAnimationEnd after a cancel, so this runs then too.
        activity.social_login.setTranslationX(0);
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
