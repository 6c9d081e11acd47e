/*
 * Lists packet records fetched page by page from getPacketList. initData creates subscriptions,
 * records and adapter, sets currentPage to 1 and loads that page. initView attaches the layout
 * manager, decoration, adapter and scroll listener, each of which receives this activity. The
 * Subscription from every load is cancelled in onDestroy if it is still active.
 */
package com.elritix.bumblebeeapp.activities.redpacket;

import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.activities.BaseActivity;
import com.elritix.bumblebeeapp.http.ApiServiceFactory;
import com.elritix.bumblebeeapp.http.results.LuckyCouponBean;
import com.elritix.bumblebeeapp.util.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PacketRecordActivity extends BaseActivity {
    @Bind(R.id.no_red)
    RelativeLayout noRed;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    private List<Subscription> subscriptions;
    List<LuckyCouponBean> records;

    PacketRecordAdapter adapter;

    int currentPage, lastPage;
    LinearLayoutManager layoutManager;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_packet_record);
    }

    @Override
    protected void initData() {
        // These must exist before loadRecords, which adds to subscriptions, and before initView,
        // which hands adapter to the RecyclerView.
        subscriptions = new ArrayList<>();
        records = new ArrayList<>();
        adapter = new PacketRecordAdapter(this);
        currentPage = 1;
        loadRecords(currentPage);
    }

    @Override
    protected void initView() {
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new PacketRecordItemDecoration(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new PacketRecordScrollListener(this));
    }

    @Override
    @OnClick(R.id.to_back)
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels loads still in flight so PacketRecordCallback never runs against a destroyed
        // activity.
        for (Subscription subscription : subscriptions) {
            if (!subscription.isUnsubscribed() && subscription != null) subscription.unsubscribe();
        }
        super.onDestroy();
    }

    void loadRecords(int page) {
        // currentPage is set before the request, so during a load it already names the page being
        // fetched. Two quick calls leave it at the later page even if the earlier response arrives
        // last.
        currentPage = page;
        // Same endpoint as MyPacketActivity, but with 2 and 10 where that screen passes 1 and
        // 1000. Results reach PacketRecordCallback on the main thread.
        subscriptions.add(ApiServiceFactory.getBasicApi().getPacketList(PreferenceHelper
                .getUserId(), PreferenceHelper.getUserToken(), PreferenceHelper.getUserPhone(),2,
                page,10)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PacketRecordCallback(this)));
    }

    final SpannableString boldText(String text) {
        SpannableString format = new SpannableString(text);
        format.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        return format;
    }

    /**
     * For "100.00", "100" is drawn at 35dp and ".00" at 20dp.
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
