/*
 * Feeds a fixed list of fragments and matching tab titles to a ViewPager, with position as the
 * shared index into both.
 */
package com.elritix.bumblebeeapp.activities;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

class TabFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments; // 每个Fragment对应一个Page
    /**
     * Indexed in step with fragments; getPageTitle reads the same position, so it needs at least
     * as many entries as there are fragments.
     */
    private String[] titles;

    // 当FragmentPagerAdapter被用作ViewPager控件的数据源时，它的构造函数的第一个参数必须是FragmentManager
    public TabFragmentPagerAdapter(FragmentManager fragmentManager,
                                   List<Fragment> fragments, String[] titles) {
        // Both are stored by reference, so later changes to the list show up in getCount and
        // getItem.
        super(fragmentManager);
        this.fragments = fragments;
        this.titles = titles;
    }

    // 这个方法用来告诉ViewPager总共有几个page
    @Override
    public int getCount() {
        return fragments.size();
    }

    // 这个方法用来告诉ViewPager每次显示哪个Fragment，ViewPager左右滑动切换效果，
    // 底层也是包含的Fragment的replace，add，remove等操作
    // 需要注意的是，ViewPager会缓存相邻（当前显示的Fragment的左边和右边）的两个Fragment
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    // 这个方法用来告诉ViewPager当前Fragment下方的标签内容，
    // 如果不重写这个方法，标签下方默认是没有内容的
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
