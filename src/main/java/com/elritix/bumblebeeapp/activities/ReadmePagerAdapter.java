/*
 * Pages a fixed list of fragments and takes each tab title from the same index of data.data. The
 * two lists must line up index for index, because getPageTitle reads data.data by page position.
 */
package com.elritix.bumblebeeapp.activities;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elritix.bumblebeeapp.http.results.TitleTypeListResult;

import java.util.List;

class ReadmePagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private TitleTypeListResult data;

    public ReadmePagerAdapter(FragmentManager fm, List<Fragment> fragments, TitleTypeListResult data) {
        super(fm);
        this.fragments = fragments;
        this.data = data;
    }

    @Override
    public int getCount() {
        return fragments.size() == 0 ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return data.data.get(position).title;
    }
}
