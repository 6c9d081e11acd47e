/*
 * Shows three EventFragment pages under tabs. initData builds the fragments and their titles,
 * initView hands them to TabFragmentPagerAdapter and links the tab layout to the pager, and the
 * back view calls finish.
 */
package com.elritix.bumblebeeapp.activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.OnClick;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.fragments.order.EventFragment;

import java.util.ArrayList;
import java.util.List;

public class TaskActivity extends BaseActivity {

    private List<Fragment> fragments;
    private String[] titles;

    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;

    @OnClick(R.id.back)
    @Override
    public void finish(){
        super.finish();
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_task);
    }

    @Override
    protected void initData() {

        fragments=new ArrayList<>(3);
        for (int i = 0; i < 3; i++){
            EventFragment eventFragment = new EventFragment();
            Bundle bundle=new Bundle();
            // Types run from 1 to 3 (i + 1) and are matched to titles by position, so type 1 gets
            // the first title and type 3 the third.
            bundle.putInt("type",i+1);
            eventFragment.setArguments(bundle);
            fragments.add(eventFragment);
        }
        titles=new String[]{"待处理","已完成","已取消"};
    }

    @Override
    protected void initView() {
        viewPager.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(),fragments,titles));
        // Called after setAdapter, so the tabs are built from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
    }

}
