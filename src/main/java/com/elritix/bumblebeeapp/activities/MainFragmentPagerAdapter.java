/*
 * Fragment pager adapter over a list of fragments and a parallel array of titles, both kept by
 * reference and read at the same position.
 */
package com.elritix.bumblebeeapp.activities;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments, each titled by the title at its index (the tab layout shows them).
 */
class MainFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final String[] titles;

    MainFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least fragments.size() entries; with 3 fragments and 2 titles, position
        // 2 throws ArrayIndexOutOfBoundsException.
        return titles[position];
    }
}
