/*
 * On each frame, sets the social login panel to the animated translationX minus slideDistance. For
 * example, a value of 0 with slideDistance 300 gives -300.
 */
package com.elritix.bumblebeeapp.activities;

import android.animation.ValueAnimator;

class SocialLoginAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final NewLoginActivity activity;

    SocialLoginAnimatorUpdateListener(NewLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        Integer v = (Integer) valueAnimator.getAnimatedValue("translationX");
        activity.social_login.setTranslationX(v - activity.slideDistance);
    }
}
