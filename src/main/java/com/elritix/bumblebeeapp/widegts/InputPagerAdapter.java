package com.elritix.bumblebeeapp.widegts;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pages of the input panel: the emoji page and the plus page.
 */
class InputPagerAdapter extends FragmentPagerAdapter {
    final InputLayout layout;

    InputPagerAdapter(InputLayout layout, FragmentManager fm) {
        super(fm);
        this.layout = layout;
    }

    @Override
    public Fragment getItem(int position) {
        return layout.fragments.get(position);
    }

    @Override
    public int getCount() {
        return layout.fragments.size();
    }
}
