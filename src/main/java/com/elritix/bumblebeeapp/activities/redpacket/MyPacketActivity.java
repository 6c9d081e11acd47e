/*
 * Shows the user's red packets in a swipe-refreshable RecyclerView. initData creates the items
 * list, adapter, packet set and subscription list, then requests page 1. initView attaches the
 * layout manager, decoration, adapter, scroll listener and refresh listener, each of which
 * receives this activity. Every request's Subscription is kept so onDestroy can cancel it.
 * boldText, sizedText and appendHistoryLink are package-visible helpers that build styled text.
 */
package com.elritix.bumblebeeapp.activities.redpacket;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.activities.BaseActivity;
import com.elritix.bumblebeeapp.activities.MainActivity;
import com.elritix.bumblebeeapp.http.ApiServiceFactory;
import com.elritix.bumblebeeapp.http.results.LuckyCouponBean;
import com.elritix.bumblebeeapp.util.PreferenceHelper;
import com.elritix.bumblebeeapp.widegts.CustomCommonBar;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyPacketActivity extends BaseActivity {
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.bar)
    CustomCommonBar bar;
    @Bind(R.id.have_red)
    LinearLayout haveRed;
    @Bind(R.id.no_red)
    RelativeLayout noRed;
    @Bind(R.id.clickText)
    TextView clickText;

    MyPacketAdapter adapter;
    List<Object> items;
    LinearLayoutManager layoutManager;

    private List<Subscription> subscriptions;
    /**
     * A Set, so adding an equal LuckyCouponBean twice leaves a single entry.
     */
    private Set<LuckyCouponBean> packets;

    int currentPage;
    private int lastPage = 0;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_my_packet);

    }

    @Override
    protected void initData() {
        // All four objects must exist before requestMyPackets(1), which adds to subscriptions, and
        // before initView, which hands adapter to the RecyclerView.
        items = new ArrayList<>();
        adapter = new MyPacketAdapter(this);
        packets = new HashSet<>();
        subscriptions = new ArrayList<>();
        requestMyPackets(1);

    }

    @Override
    protected void initView() {
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new MyPacketItemDecoration(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new MyPacketScrollListener(this));
        swipeRefreshLayout.setOnRefreshListener(new MyPacketRefreshListener(this));
    }

    @Override
    @OnClick(R.id.to_back)
    public void finish() {
        ActivityManager manager = (ActivityManager) this.getSystemService(
                Context.ACTIVITY_SERVICE);
        // With a limit of 1, getRunningTasks returns at most the most recent task, and get(0)
        // reads its activity count.
        ActivityManager.RunningTaskInfo info = manager.getRunningTasks(1).get(0);
        if (info.numActivities == 1) {//表示该app 只有一个activity在运行 finish当前Activity时，要先做判断
            // Starting MainActivity before super.finish() means the user lands there instead of
            // leaving the app.
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        super.finish();
    }

    void requestMyPackets(int page) {
        // io() runs the call off the UI thread and mainThread() delivers results where
        // MyPacketSubscriber can touch views. The returned Subscription goes into subscriptions
        // for onDestroy. The trailing 1 and 1000 differ from the 2 and 10 that
        // PacketRecordActivity passes.
        subscriptions.add(ApiServiceFactory.getBasicApi().getPacketList(PreferenceHelper
                .getUserId(), PreferenceHelper.getUserToken(), PreferenceHelper.getUserPhone(),1,page,1000)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyPacketSubscriber(this)));
    }

    /**
     * For param "ab", the text is "ab" plus the six-character suffix. The blue colour and the
     * PacketRecordSpan both cover indices 2 to 8, so only the suffix is coloured and clickable.
     * LinkMovementMethod lets the TextView pass taps on to that span.
     */
    final void appendHistoryLink(TextView tv, String param) {
        tv.setGravity(Gravity.CENTER);
        SpannableStringBuilder ss = new SpannableStringBuilder(param + "查看历史红包");
        ss.setSpan(new ForegroundColorSpan(Color.BLUE), param.length(), ss.length(), Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        PacketRecordSpan recordSpan = new PacketRecordSpan(this);
        ss.setSpan(recordSpan, param.length(), ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(ss);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onDestroy() {
        // Cancels each request still running so its result never reaches a destroyed activity.
        for (Subscription subscription : subscriptions) {
            if (!subscription.isUnsubscribed() && subscription != null) subscription.unsubscribe();
        }
        super.onDestroy();
    }

    final SpannableString boldText(String text) {
        SpannableString format = new SpannableString(text);
        format.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        return format;
    }

    /**
     * The regex needs the escape to split on a literal dot. For "12.50", split[0] is "12":
     * characters 0-2 get 35dp and characters 2-5 (the dot and the decimals) get 20dp. With no dot,
     * or only a trailing one as in "3.", split has one element and the text comes back unstyled.
     */
    final SpannableString sizedText(String text) {
        String split[] = text.split("\\.");
        SpannableString format;
        if (split.length > 1) {
            format = new SpannableString(text);
            format.setSpan(new AbsoluteSizeSpan(35, true), 0, split[0].length(), Spanned
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            format.setSpan(new AbsoluteSizeSpan(20, true), split[0].length(), text.length(),
                    Spanned
                            .SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            format = new SpannableString(text);
        }
        return format;
    }
}
