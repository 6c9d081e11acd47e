/*
 * Shows orders in tabs, one OrderFragment per order type. initData requests the type list, and
 * setOrderTypes takes the result, caching a non-empty list as JSON in preferences and otherwise
 * falling back to that cache, then setupTabs builds the pager. When the device is offline,
 * initView builds the tabs straight from the cache instead. finish cancels the pending request
 * and, if this is the only activity in its task, starts MainActivity first.
 */
package com.elritix.bumblebeeapp.activities;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.OnClick;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.application.AppManager;
import com.elritix.bumblebeeapp.fragments.order.OrderFragment;
import com.elritix.bumblebeeapp.http.ApiServiceFactory;
import com.elritix.bumblebeeapp.http.results.TitleTypeBean;
import com.elritix.bumblebeeapp.http.results.TitleTypeListResult;
import com.elritix.bumblebeeapp.util.JsonUtils;
import com.elritix.bumblebeeapp.util.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderListActivity extends BaseActivity {

    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.view_pager)
    ViewPager viewPager;

    private Subscription orderSubscription;
    private List<Fragment> fragments;
    /**
     * Latest type list from the server or the preference cache; null when neither has data, in
     * which case no tabs are built.
     */
    private TitleTypeListResult orderTypes;

    void setOrderTypes(List<TitleTypeBean> data) {
        // A null or empty list never overwrites the cache, so the last good list survives an empty
        // response.
        if (data != null && data.size() > 0) {
            orderTypes = new TitleTypeListResult();
            orderTypes.data = data;
            PreferenceHelper.putString2("orderTypeTab", JsonUtils.toJson(orderTypes));
        } else {
            // Yields null when nothing has been cached, and setupTabs then leaves the pager
            // without an adapter.
            orderTypes = JsonUtils.fromJson(PreferenceHelper.getString2("orderTypeTab"), TitleTypeListResult.class);
        }
        setupTabs();
    }

    private void setupTabs() {
        // The fragment list is rebuilt on every call, so a second call replaces the previous
        // pages.
        fragments = new ArrayList<>();
        if (orderTypes != null && orderTypes.data != null) {
            for (int i = 0; i < orderTypes.data.size(); i++) {
                OrderFragment tfragment = new OrderFragment();
                Bundle bundle = new Bundle();
                // Each fragment receives its order type under the "type" argument, in the same
                // order as the tabs.
                bundle.putInt("type", orderTypes.data.get(i).type);
                tfragment.setArguments(bundle);
                fragments.add(tfragment);

            }

            viewPager.setAdapter(new OrderTypePagerAdapter(getSupportFragmentManager(), fragments, orderTypes));
            tabLayout.setupWithViewPager(viewPager);
        }

    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_order_list);
    }

    @Override
    protected void initData() {

        // The token and user id come from preferences, and the result is delivered on the main
        // thread.
        orderSubscription = ApiServiceFactory.getOrderApi().getOrderTabType(PreferenceHelper.getUserToken(), PreferenceHelper.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OrderTabTypeSubscriber(this));

    }

    @Override
    protected void initView() {
        // A negative network state skips waiting for the server and uses the cached list.
        if (AppManager.getNetState() < 0) {
            orderTypes = JsonUtils.fromJson(PreferenceHelper.getString2("orderTypeTab"), TitleTypeListResult.class);
            setupTabs();
        }
    }

    @OnClick(R.id.goBack)
    public void back() {
        finish();
    }

    @Override
    public void finish() {
        // The tab request is cancelled before the activity goes away.
        if (orderSubscription != null && !orderSubscription.isUnsubscribed())
            orderSubscription.unsubscribe();

        ActivityManager mActivityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Reads the top running task and its activity count.
        List<ActivityManager.RunningTaskInfo> rti = mActivityManager.getRunningTasks(1);
        ActivityManager.RunningTaskInfo ar = rti.get(0);

        int numActivities = ar.numActivities;
        // If this is the task's only activity, MainActivity is started before finishing.
        if (numActivities == 1) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }

        super.finish();
    }

}
