/*
 * On each frame, sets the phone login panel to the animated translationX plus slideDistance. That
 * property must animate Integer values or the cast fails.
 */
package com.elritix.bumblebeeapp.activities;

import android.animation.ValueAnimator;

class PhoneLoginAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final NewLoginActivity activity;

    PhoneLoginAnimatorUpdateListener(NewLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        Integer v = (Integer) valueAnimator.getAnimatedValue("translationX");
        activity.phone_login.setTranslationX(v + activity.slideDistance);
    }
}
