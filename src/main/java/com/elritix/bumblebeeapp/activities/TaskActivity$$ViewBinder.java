/*
 * Binds TaskActivity's tab layout and view pager from obj. It attaches a TaskFinishClickListener,
 * built from this binder and the target, to the back view, which has no field of its own. unbind
 * nulls the two fields, and the click listener stays on the view.
 */
package com.elritix.bumblebeeapp.activities;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.elritix.bumblebeeapp.R;

public class TaskActivity$$ViewBinder<T extends TaskActivity> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T t, Object obj) {
        t.tabLayout = (TabLayout) finder.castView((View) finder.findRequiredView(obj, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'");
        t.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(obj, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
        ((View) finder.findRequiredView(obj, R.id.back, "method 'finish'")).setOnClickListener(new TaskFinishClickListener(this, t));
    }

    @Override
    public void unbind(T t) {
        t.tabLayout = null;
        t.viewPager = null;
    }
}
