/*
 * Hosts the four-tab home screen: a NoScrollViewPager of four fragments, a tab strip, a title bar
 * and an unread-message badge. Tab clicks go through onTabChange to selectTab, which updates
 * selection, title and pager; for index 2 it instead runs a login check that either starts a login
 * screen or opens ChatActivity. Subscriptions made in initData live in subscriptions until
 * onDestroy, while the MsgTypeEvent subscription is made in onResume and dropped in onPause.
 */
package com.elritix.bumblebeeapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.activities.account.TokenLoginPwActivity;
import com.elritix.bumblebeeapp.activities.account.WXBindActivity;
import com.elritix.bumblebeeapp.application.AppManager;
import com.elritix.bumblebeeapp.beans.MessageCount;
import com.elritix.bumblebeeapp.beans.events.ActivityEvent;
import com.elritix.bumblebeeapp.beans.events.MsgTypeEvent;
import com.elritix.bumblebeeapp.beans.events.SkipEvent;
import com.elritix.bumblebeeapp.beans.events.TabChatEvent;
import com.elritix.bumblebeeapp.eventbus.EventBus;
import com.elritix.bumblebeeapp.fragments.BaseFragment;
import com.elritix.bumblebeeapp.fragments.tab.ActivityFragment;
import com.elritix.bumblebeeapp.fragments.tab.HaitaoFragment;
import com.elritix.bumblebeeapp.fragments.tab.HomeFragment;
import com.elritix.bumblebeeapp.fragments.tab.PersonFragment2;
import com.elritix.bumblebeeapp.http.ApiServiceFactory;
import com.elritix.bumblebeeapp.util.ActivityHelper;
import com.elritix.bumblebeeapp.util.LogUtils;
import com.elritix.bumblebeeapp.util.PreferenceHelper;
import com.elritix.bumblebeeapp.widegts.NoScrollViewPager;
import com.umeng.update.UmengUpdateAgent;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainActivity extends BaseActivity{

    @Bind(R.id.viewPager)
    NoScrollViewPager viewPager;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.messagecount)
    TextView messagecount;
    @Bind(R.id.my_count)
    TextView myCount;

    @Bind(R.id.bar)
    RelativeLayout bar;
    @Bind({R.id.tab_haitao, R.id.tab_chat, R.id.tab_activity, R.id.tab_home})
    TextView[] tab;

    List<BaseFragment> fragments;

    /**
     * Index into tab, starting at 0; selectTab keeps it pointing at the tab marked selected.
     */
    int currentTab = 0;
    boolean exitPending = false;

    /**
     * openChat resets the entry from get(1) only when this is non-null.
     */
    MsgTypeEvent msgCache;

    MessageCount messageCount;

    /**
     * Released together in onDestroy; it must exist before requestAvailablePacket adds to it.
     */
    private List<Subscription> subscriptions;

    @OnClick({R.id.tab_haitao, R.id.tab_activity, R.id.tab_chat, R.id.tab_home})
    public void onTabChange(View view) {
        // Matches by identity. Clicking the tab that is already current reaches selectTab, which
        // then does nothing unless it is tab 2.
        for (int i = 0; i < tab.length; i++) {
            if (tab[i] == view) {
                selectTab(i);
            }
        }

    }

    /**
     * Chooses between a login screen and the chat for tab index 2. An empty token opens
     * NewLoginActivity. Otherwise, when getPassword() is 2, login type 1 opens
     * TokenLoginPwActivity, and login type 2 without the logged-in flag opens WXBindActivity;
     * every other case opens the chat. All three screens use request code 1, which
     * onActivityResult turns into selectTab(0).
     */
    private void checkLoginThenOpen(int position) {
        LogUtils.logDebugTagged("person ",!TextUtils.isEmpty(PreferenceHelper.getUserToken()) + "------" + PreferenceHelper.getPassword() + "------" + PreferenceHelper.isLoggedIn() +
                "---" + PreferenceHelper.getLoginType());
        if (TextUtils.isEmpty(PreferenceHelper.getUserToken()) || PreferenceHelper.getPassword() == 2) {
            if (TextUtils.isEmpty(PreferenceHelper.getUserToken())) { //跳转到登陆界面
                Intent intent = new Intent(MainActivity.this, NewLoginActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("className", "MainActivity");
                startActivityForResult(intent, 1);
            } else if (PreferenceHelper.getPassword() == 2) { //跳转到输入密保本
                if (PreferenceHelper.getLoginType() == 1) {
                    Intent intent = new Intent(MainActivity.this, TokenLoginPwActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("className", "MainActivity");
                    startActivityForResult(intent, 1);
                } else if (PreferenceHelper.getLoginType() == 2 && !PreferenceHelper.isLoggedIn()) {
                    Intent intent = new Intent(MainActivity.this, WXBindActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("position", position);
                    intent.putExtra("className", "MainActivity");
                    startActivityForResult(intent, 1);
                    // The logged-in flag is set as soon as the bind screen starts, not when it
                    // returns. A later tap with password value 2 and login type 2 therefore goes
                    // straight to openChat.
                    PreferenceHelper.setLogin(true);
                } else {
                    openChat();
                }
            }
        } else {
            openChat();
        }
    }

    final void selectTab(int index) {
        // Reselecting the current index is a no-op, except for index 2. That is why initView marks
        // the first tab selected itself.
        if (currentTab != index || index == 2) {
            tab[currentTab].setSelected(false);
            tab[index].setSelected(true);
            currentTab = index;

            title.setText(tab[currentTab].getText());
            // For index 2 the pager and bar are left as they were, while currentTab, title and
            // selection show tab 2. Example: a logged-in user on tab 0 taps tab 2, ChatActivity
            // opens, and the pager stays on page 0.
            if (index == 2) {
                checkLoginThenOpen(index);
            } else {
                viewPager.setCurrentItem(index, false);
                // Only index 3 hides the bar; indexes 0 and 1 show it again.
                if(index == 3) {
                    bar.setVisibility(View.GONE);
                } else {
                    bar.setVisibility(View.VISIBLE);
                }
            }

            // Indexes 1 and 2 both set the activity message state to 1. Index 0 sets the message
            // state to 2, and index 3 sets the person state.
            switch (index) {
                case 0:
                    ActivityHelper.setMessageState(2);
                    break;
                case 1:
                    ActivityHelper.setActivityMessageState(1);
                    break;
                case 2:
                    ActivityHelper.setActivityMessageState(1);
                    break;
                case 3:
                    ActivityHelper.setPersonMessageState(1);
                    break;
            }
        }

    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void initData() {
        // Created first because the subscribes below and requestAvailablePacket all add to it.
        subscriptions = new ArrayList<>();
        fragments = new ArrayList<>(4);
        fragments.add(new HaitaoFragment());
        fragments.add(new ActivityFragment());
        fragments.add(new HomeFragment());
        fragments.add(new PersonFragment2());

        // ActivityEvent and TabChatEvent have no observeOn, so their subscribers run on whatever
        // thread delivers the event; only SkipEvent is moved to the main thread.
        subscriptions.add(EventBus.observeSticky(ActivityEvent.class)
                .subscribe(new MainActivityEventSubscriber(this)));
        subscriptions.add(EventBus.observeEvent(SkipEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MainSkipEventSubscriber(this), new MainErrorSubscriber(this)));

        subscriptions.add(EventBus.observeEvent(TabChatEvent.class)
                .subscribe(new MainTabChatSubscriber(this)));

        requestAvailablePacket();
    }

    @Override
    protected void initView() {
        // An offscreen limit of 4 with four pages keeps every fragment alive once it is created,
        // so switching tabs does not recreate them.
        viewPager.setAdapter(new MainStatePagerAdapter(MainActivity.this, getSupportFragmentManager()));
        viewPager.setOffscreenPageLimit(4);
        viewPager.setCurrentItem(currentTab, false);
        tab[currentTab].setSelected(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode and data are ignored, so returning from any login screen, even cancelled,
        // selects tab 0. Because currentTab is 2 at that point, selectTab(0) passes its check and
        // moves the pager to page 0.
        switch (requestCode) {
            case 1:
                selectTab(0);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The first press sets exitPending, shows a toast and posts MainResetRunnable to run after
        // 1000 ms. A press while exitPending is still true finishes this activity and calls
        // AppManager.finishAllActivities.
        if (exitPending) {
            exitPending = false;
            finish();
            AppManager.finishAllActivities();
        } else {
            exitPending = true;
            showToast("再按一次退出!");
            viewPager.postDelayed(new MainResetRunnable(this), 1000L);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UmengUpdateAgent.setUpdateOnlyWifi(true);
        UmengUpdateAgent.update(MainActivity.this);
    }

    @Override
    protected void onDestroy() {
        for (Subscription subscription : subscriptions) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // msgSubscription is set in onResume, which precedes every onPause, so it is non-null
        // here. MsgTypeEvent is therefore handled only while the activity is resumed.
        if(!msgSubscription.isUnsubscribed()) {
            msgSubscription.unsubscribe();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        subscribeMessages();
    }

    /**
     * Each resume makes a new subscription that replaces msgSubscription. Events reach
     * MainMsgTypeSubscriber on the main thread, and errors go to MainLogErrorSubscriber.
     */
    private void subscribeMessages() {
        msgSubscription = EventBus.observeSticky(MsgTypeEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MainMsgTypeSubscriber(this), new MainLogErrorSubscriber(this));
    }

    private Subscription msgSubscription;



    /**
     * Runs the call on the io scheduler and delivers its result to MainRedPacketSubscriber on the
     * main thread. The subscription joins subscriptions so that onDestroy can cancel a pending
     * call.
     */
    private void requestAvailablePacket() {
        subscriptions.add(ApiServiceFactory.getBasicApi().availablePacket(
                Long.valueOf(PreferenceHelper.getUserId()),
                PreferenceHelper.getUserToken(),
                PreferenceHelper.getUserPhone())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MainRedPacketSubscriber(this)));
    }

    /**
     * When counts are cached, clears the unread badge: the entry from get(1) is set to 0, the
     * badge shows 0 and is hidden, and the entry is put back. Then ChatActivity opens with
     * groupType 1 and the message state is set to 1.
     */
    final void openChat() {
        if (msgCache != null) {
            messageCount = msgCache.get(1);
            messageCount.count = 0;
            messagecount.setText(String.valueOf(messageCount.count));
            messagecount.setVisibility(View.GONE);
            msgCache.put(messageCount);
        }
        startActivity(new Intent(this, ChatActivity.class).putExtra("groupType", 1));
        ActivityHelper.setMessageState(1);
    }

}
