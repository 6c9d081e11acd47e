package com.elritix.bumblebeeapp.activities;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Once the dots are laid out, puts the red pointer over the dot of the selected page; it runs
 * once.
 */
class GuideLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final GuideActivity activity;

    GuideLayoutListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.redPointer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) activity.redPointer.getLayoutParams();
        params.leftMargin = activity.line.getChildAt(activity.selectedPage).getLeft();
        activity.redPointer.setLayoutParams(params);
    }
}
