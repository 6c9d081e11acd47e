/*
 * Fragment pager for orders whose page count comes from the fragment list while titles come from
 * orderTypes.data at the same index, so the two must line up.
 */
package com.elritix.bumblebeeapp.activities;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elritix.bumblebeeapp.http.results.TitleTypeListResult;

import java.util.List;

/**
 * One OrderFragment per order type; the tab titles come from the same types, by index.
 */
class OrderTypePagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private TitleTypeListResult orderTypes;

    OrderTypePagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments, TitleTypeListResult orderTypes) {
        super(fragmentManager);
        this.fragments = fragments;
        this.orderTypes = orderTypes;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // orderTypes.data needs at least fragments.size() entries; with 4 fragments and 3 types,
        // position 3 throws IndexOutOfBoundsException.
        return orderTypes.data.get(position).title;
    }
}
