/*
 * Order list screen: a view pager holds three order-list pages, created with 1, 2 and 3, and a tab
 * strip follows paging and handles tab taps. It listens on a local broadcast for order status
 * changes, which the order detail screen sends. It registers for that broadcast in onCreate and
 * unregisters in onDestroy.
 */
package com.elritix.supergina.activities;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.elritix.bumblebeeapp.R;
import com.elritix.supergina.data.OrderCache;
import com.elritix.supergina.fragments.OrderListFragment;
import com.elritix.supergina.utils.LogUtils;
import com.elritix.supergina.widget.CustomCommonBar;
import com.elritix.supergina.widget.ViewPagerTapView;

public class OrderActivity extends com.elritix.supergina.activities.base.BaseActivity
        implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private LocalBroadcastManager broadcastManager;
    private ViewPagerTapView tabView;
    ViewPager viewPager;
    OrderPagerAdapter pagerAdapter = null;
    private CustomCommonBar tabBar;
    OrderListFragment allOrdersFragment;
    OrderListFragment pendingOrdersFragment;
    OrderListFragment finishedOrdersFragment;
    OrderCache orderCache;

    /**
     * Built with this activity when the object is constructed; registered for
     * ACTION_CHANGE_ORDER_STATUS in onCreate.
     */
    private OrderStatusReceiver statusReceiver = new OrderStatusReceiver(this);

    protected void initViews() {
        tabBar = (CustomCommonBar) findViewById(R.id.bar);
        tabBar.getLeftView().setOnClickListener(this);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        pagerAdapter = new OrderPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps the other two pages alive from any position, so none of the three is
        // torn down while paging.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(this);
        tabView = (ViewPagerTapView) findViewById(R.id.tab);
        tabView.setOnItemClickListener(new OrderTabClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.CCB_left:
                finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        orderCache = new OrderCache(this);
        // The three fragments are built before initViews creates the pager adapter.
        allOrdersFragment = OrderListFragment.newInstance(1);
        pendingOrdersFragment = OrderListFragment.newInstance(2);
        finishedOrdersFragment = OrderListFragment.newInstance(3);
        allOrdersFragment.onLoadComplete();
        pendingOrdersFragment.onLoadComplete();
        finishedOrdersFragment.onLoadComplete();
        initViews();
        broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter("com.elritix.supergina.action.ACTION_CHANGE_ORDER_STATUS");
        broadcastManager.registerReceiver(statusReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        broadcastManager.unregisterReceiver(statusReceiver);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        LogUtils.log("onPageScrolled", position + "  " + positionOffset + "  " + positionOffsetPixels);
        // Passes the scroll offset to the tab strip so its indicator tracks the drag.
        tabView.onPageScrolled(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        tabView.setPositionSelect(position);
    }
}
