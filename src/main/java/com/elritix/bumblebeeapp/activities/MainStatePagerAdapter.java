/*
 * State-saving fragment pager for the main screen; it reads activity.fragments on every call
 * instead of holding its own list, so both count and pages follow that list.
 */
package com.elritix.bumblebeeapp.activities;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * Pages of the main screen, in the order of MainActivity.fragments.
 */
class MainStatePagerAdapter extends FragmentStatePagerAdapter {

    final MainActivity activity;

    MainStatePagerAdapter(MainActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        return activity.fragments.get(position);
    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }
}
