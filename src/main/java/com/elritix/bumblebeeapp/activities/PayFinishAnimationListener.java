/*
 * Animation listener that calls PayActivity.finishNow when the animation it watches ends; start
 * and repeat do nothing.
 */
package com.elritix.bumblebeeapp.activities;

import android.view.animation.Animation;

/**
 * Closes the pay screen once its panel has slid out.
 */
class PayFinishAnimationListener implements Animation.AnimationListener {
    final PayActivity activity;

    PayFinishAnimationListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Finishing here, not at the start, lets the panel finish moving before the screen closes.
        activity.finishNow();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
