/*
 * One-shot layout callback: it unregisters itself so later layout passes don't scroll again, then
 * smooth-scrolls to the login button's bottom edge.
 */
package com.elritix.bumblebeeapp.activities;

import android.view.ViewTreeObserver;

class ScrollToLoginListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final NewLoginActivity activity;

    ScrollToLoginListener(NewLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.scrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        activity.scrollView.smoothScrollTo(0, activity.btn_login.getBottom());
    }
}
