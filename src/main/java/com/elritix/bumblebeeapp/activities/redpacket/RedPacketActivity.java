/*
 * In initData, turns the JSON packet list from the "list" intent extra into a comma-separated id
 * string. On an unpack click it sends that string to grapPacket, and RedPacketCallback handles the
 * result on the main thread. Each Subscription is kept and cancelled in onDestroy if still active.
 */
package com.elritix.bumblebeeapp.activities.redpacket;

import butterknife.OnClick;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.activities.BaseActivity;
import com.elritix.bumblebeeapp.http.ApiServiceFactory;
import com.elritix.bumblebeeapp.http.results.LuckyCouponBean;
import com.elritix.bumblebeeapp.util.JsonUtils;
import com.elritix.bumblebeeapp.util.LogUtils;
import com.elritix.bumblebeeapp.util.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RedPacketActivity extends BaseActivity {
    private List<Subscription> subscriptions;
    private List<LuckyCouponBean> packets;
    private String luckyIds = "";

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_red_packet);
    }

    @Override
    protected void initData() {
        subscriptions = new ArrayList<>();
        packets = JsonUtils.fromJson(getIntent().getStringExtra("list"), new RedPacketTypeToken
                (this).getType());
        // Ids 7 and 9 build "7_1,9_1," and the trailing comma is then cut, leaving "7_1,9_1". A
        // null or empty list leaves luckyIds empty, and endsWith skips the cut.
        if (packets != null) for (LuckyCouponBean lb : packets) luckyIds += lb.lukcyId + "_1" + ",";
        if (luckyIds.endsWith(",")) {
            luckyIds = luckyIds.substring(0, luckyIds.length() - 1);
        }
        LogUtils.logDebugTagged("red", luckyIds);
    }

    @Override
    protected void initView() {

    }

    @Override
    @OnClick(2131493060)
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        for (Subscription subscription : subscriptions) {
            if (!subscription.isUnsubscribed() && subscription != null) subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @OnClick(R.id.unpack)
    public void unpack() {
        // Each click starts a new request and adds its Subscription, sending the same luckyIds
        // every time.
        subscriptions.add(ApiServiceFactory.getBasicApi().grapPacket(PreferenceHelper.getUserId(),
                PreferenceHelper.getUserToken(), luckyIds).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RedPacketCallback(this)));
    }
}
