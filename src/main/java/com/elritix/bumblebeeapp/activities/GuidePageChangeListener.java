package com.elritix.bumblebeeapp.activities;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

/**
 * Moves the red pointer along the dots as the pages scroll.
 */
class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

    final GuideActivity activity;

    GuidePageChangeListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The distance between two neighbouring dots, read from the laid-out dots.
        int distance = activity.line.getChildAt(1).getLeft() - activity.line.getChildAt(0).getLeft();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) activity.redPointer.getLayoutParams();
        params.leftMargin = (int) (distance * (position + positionOffset));
        activity.redPointer.setLayoutParams(params);
    }

    @Override
    public void onPageSelected(int position) {
        activity.selectedPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
