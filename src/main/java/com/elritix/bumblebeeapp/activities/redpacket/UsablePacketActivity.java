/*
 * Screen for picking one coupon to apply to an order. initData reads the balance, type and current
 * selection from the intent and starts the request. initView wires the list and its listeners, and
 * the subscriber fills packets, which the adapter draws from. The adapter and the click listener
 * move selectedIndex, and finish turns it into the result returned to the caller.
 */
package com.elritix.bumblebeeapp.activities.redpacket;

import android.app.ActivityManager;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;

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

//可用红包列表
public class UsablePacketActivity extends BaseActivity {
    private int packetType;
    /**
     * Position of the chosen coupon in packets; it starts from the caller's "selected" extra, or 0
     * without one, and is moved by clicks and by the adapter.
     */
    int selectedIndex = 0;
    int selectedLuckyId;
    private double balance;

    /**
     * Shared with the adapter and the subscriber, which clears and refills this same list object.
     */
    List<LuckyCouponBean> packets;

    private Subscription requestSubscription;
    private List<Subscription> subscriptions;
    private Set<LuckyCouponBean> uniquePackets;

    @Bind(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.bar)
    CustomCommonBar bar;

    /**
     * Last visible row, updated on each scroll and compared with the item count to decide when to
     * request again.
     */
    int lastVisiblePosition;
    LinearLayoutManager layoutManager;
    UsablePacketAdapter adapter;

    @OnClick({R.id.left_pannel})
    @Override
    public void finish() {
        // A result is set only when selectedIndex points at a real row; with 3 packets, index 3 or
        // an empty list returns no data.
        if (packets != null && selectedIndex >= 0 && selectedIndex < packets.size()) {
            LuckyCouponBean selectedPacket = packets.get(selectedIndex);
            // Result code 20 carries the chosen coupon's value, its index and its id under the key
            // "lukcyId".
            setResult(20, new Intent()
                    .putExtra("packetMoney", selectedPacket.value)
                    .putExtra("selected", selectedIndex).putExtra("lukcyId",selectedPacket.lukcyId));
        }

        // One activity in the current task means this is the last screen, so the main screen is
        // started first and closing does not leave the task empty.
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        int size = am.getRunningTasks(1).get(0).numActivities;
        if (size == 1) {
            startActivity(new Intent(this, MainActivity.class));
        }
        super.finish();
    }

    @Override
    protected void initData() {
        packets = new ArrayList<>();
        adapter = new UsablePacketAdapter(this);
        uniquePackets = new HashSet<>();
        subscriptions = new ArrayList<>();
        selectedIndex = getIntent().getIntExtra("selected", 0);
        balance = getIntent().getDoubleExtra("balance", 0F);
        packetType = getIntent().getIntExtra("type", -1);
        requestPackets();
    }

    @Override
    protected void initView() {
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new UsablePacketItemDecoration(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new UsablePacketScrollListener(this));
        recyclerView.addOnItemTouchListener(new UsablePacketTouchListener(this));
        swipeRefreshLayout.setOnRefreshListener(new UsablePacketRefreshListener(this));
    }

    /**
     * Fetches the packets usable for this order using the stored user id and token, the balance,
     * the type and a fixed city id. Network work runs on the io scheduler and results arrive on
     * the main thread, where the subscriber updates views. Each call overwrites
     * requestSubscription.
     */
    final void requestPackets() {
        String cityId = "130000";
        requestSubscription = ApiServiceFactory.getBasicApi().getUseToOrderPacketList(PreferenceHelper.getUserId()
                , PreferenceHelper.getUserToken(), balance, packetType,cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UsablePacketSubscriber(this));
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_usable_packet);
    }

    @Override
    protected void onDestroy() {
        for (Subscription subscription : subscriptions) {
            if (!subscription.isUnsubscribed() && subscription != null) {
                subscription.unsubscribe();
            }
        }
        // Unsubscribing stops a pending response from reaching this destroyed screen.
        if (requestSubscription != null && !requestSubscription.isUnsubscribed()) {
            requestSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * INVISIBLE rather than GONE keeps the row's layout the same whether or not it is checked.
     */
    final void setItemChecked(View itemView, boolean isChecked) {
        itemView.setSelected(isChecked);
        ImageView check = (ImageView) itemView.findViewById(R.id.check);
        check.setImageResource(R.drawable.ic_check);
        if (isChecked) {
            check.setVisibility(View.VISIBLE);
        } else {
            check.setVisibility(View.INVISIBLE);
        }
    }

    final SpannableString boldText(String content) {
        SpannableString ss = new SpannableString(content);
        StyleSpan span = new StyleSpan(Typeface.BOLD);
        ss.setSpan(span, 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Splits at the decimal point: "12.5" shows "12" at 35 dp and ".5" at 20 dp. A string with no
     * point keeps its default size.
     */
    final SpannableString formatMoney(String money) {
        SpannableString ss;
        String[] split = money.split("\\.");
        if (split.length > 1) {
            ss = new SpannableString(money);
            ss.setSpan(new AbsoluteSizeSpan(35, true), 0, split[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(20, true), split[0].length(), money.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            ss = new SpannableString(money);
        }
        return ss;
    }
}
