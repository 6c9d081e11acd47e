package com.elritix.bumblebeeapp.activities.fun;

import android.content.Context;
import android.content.Intent;

import butterknife.Bind;
import butterknife.OnClick;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.activities.BaseActivity;
import com.elritix.bumblebeeapp.activities.ChatActivity;
import com.elritix.bumblebeeapp.activities.h5.HaiTaoListActivity;
import com.elritix.bumblebeeapp.beans.MessageCount;
import com.elritix.bumblebeeapp.beans.events.MsgTypeEvent;
import com.elritix.bumblebeeapp.eventbus.EventBus;
import com.elritix.bumblebeeapp.util.ApiUrls;
import com.elritix.bumblebeeapp.util.DensityUtils;
import com.elritix.bumblebeeapp.widegts.AssistantHeadView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 代购助理界面
 */
public class AgencyBuyActivity extends BaseActivity {
    @Bind(R.id.assistant) AssistantHeadView assistant;
    MessageCount messageCount;
    MsgTypeEvent msgTypeEvent;
    RoundedCornersTransformation transformation;
    private BitmapPool bitmapPool;
    private Subscription subscription;
    public String haiTaoUrl = ApiUrls.getBaseUrl() + "/haitao/html/list.html";

    @Override protected void initLayout() {
        setContentView(R.layout.activity_agency_buy);
    }

    @OnClick(R.id.back) public void back() {
        finish();
    }

    @Override protected void initData() {
        bitmapPool = Glide.get((Context) this).getBitmapPool();
        transformation = new RoundedCornersTransformation(bitmapPool, DensityUtils.dpToPx(this, 44), 0);
    }

    @Override protected void initView() {
        assistant.setType("您的海淘专业助理");
        assistant.setTip("Hi~看中的海淘好货找我哦！");
        subscription = EventBus.observeSticky(MsgTypeEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AgencyBuyMsgSubscriber(this));
    }

    @OnClick(R.id.assistant) public void gotoChat() {
        if (msgTypeEvent != null) {
            messageCount = msgTypeEvent.get(1);
            messageCount.count = 0;
            msgTypeEvent.put(messageCount);
            assistant.setMessageCount(messageCount.count);
        }
        startActivity(new Intent(this, ChatActivity.class).putExtra("groupType", 1));
    }

    @OnClick(R.id.haitao_detail) public void haiTaoDetail() {
        Intent intent = new Intent(this, HaiTaoListActivity.class);
        intent.putExtra("url", haiTaoUrl);
        startActivity(intent);
    }

    @Override protected void onDestroy() {
        if (subscription != null && !subscription.isUnsubscribed()) subscription.unsubscribe();
        super.onDestroy();
    }
}
