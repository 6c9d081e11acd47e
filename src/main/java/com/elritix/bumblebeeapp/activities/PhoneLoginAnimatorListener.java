/*
 * Brackets the switch from the phone login panel to the social one. At start, the social panel is
 * placed at -slideDistance and made visible. At end, the phone panel is hidden and reset to offset
 * 0, so it reappears in place later.
 */
package com.elritix.bumblebeeapp.activities;

import android.animation.Animator;
import android.view.View;

class PhoneLoginAnimatorListener implements Animator.AnimatorListener {
    final NewLoginActivity activity;

    PhoneLoginAnimatorListener(NewLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        activity.social_login.setTranslationX(-activity.slideDistance);
        activity.social_login.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        activity.phone_login.setVisibility(View.GONE);
        activity.phone_login.setTranslationX(0);
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
