/*
 * Lets the user pick an address from one of two tabs and send it back as a sticky QuickMsgEvent.
 * initData creates the two fragments and their titles, initView gives both to a
 * MainFragmentPagerAdapter and links the tabs to the pager, and sendLocation reads from the
 * fragment the pager currently shows. A FinishActivityEvent subscription kept in
 * finishSubscription can also close the screen, and onDestroy releases it.
 */
package com.elritix.bumblebeeapp.activities;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.Bind;
import butterknife.OnClick;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.beans.events.FinishActivityEvent;
import com.elritix.bumblebeeapp.beans.events.QuickMsgEvent;
import com.elritix.bumblebeeapp.eventbus.EventBus;
import com.elritix.bumblebeeapp.fragments.location.AddressProvider;
import com.elritix.bumblebeeapp.fragments.location.CommonLocationFragment;
import com.elritix.bumblebeeapp.fragments.location.CurrentLocationFragment;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class LocationActivity extends BaseActivity {
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;

    private List<Fragment> fragments;
    private Subscription finishSubscription;
    private String[] tabTitles;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_location);
    }

    @OnClick(R.id.fav_title_back)
    public void back() {
        finish();
    }

    @Override
    protected void initData() {
        // List order sets page order: index 0 is CommonLocationFragment and index 1 is
        // CurrentLocationFragment, matching the order of tabTitles.
        fragments = new ArrayList<>(2);
        fragments.add(new CommonLocationFragment());
        fragments.add(new CurrentLocationFragment());
        tabTitles = new String[]{"常用地址", "当前地址"};

        // Events are delivered on the main thread so LocationFinishSubscriber can touch the UI;
        // errors go to LocationErrorSubscriber.
        finishSubscription = EventBus.observeEvent(FinishActivityEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LocationFinishSubscriber(this), new LocationErrorSubscriber(this));
    }

    @Override
    protected void initView() {
        // Relies on initData having filled fragments and tabTitles first.
        viewPager.setAdapter(new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments, tabTitles));
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onDestroy() {
        if (finishSubscription != null && !finishSubscription.isUnsubscribed()) {
            finishSubscription.unsubscribe();
        }
        EventBus.removeSubject(FinishActivityEvent.class);
        super.onDestroy();
    }

    @OnClick(R.id.sure)
    public void sendLocation() {
        // The pager's current index picks the fragment, so every fragment in the list must
        // implement AddressProvider or this cast throws ClassCastException.
        AddressProvider provider = (AddressProvider) fragments.get(viewPager.getCurrentItem());
        String address = provider.getAddressText();
        // A null or empty address does nothing and keeps the screen open. Otherwise the event is
        // posted sticky and the activity finishes.
        if (!TextUtils.isEmpty(address)) {
            EventBus.postStickyEvent(new QuickMsgEvent(address), QuickMsgEvent.class);
            finish();
        }

    }
}
