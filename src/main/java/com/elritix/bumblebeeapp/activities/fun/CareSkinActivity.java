package com.elritix.bumblebeeapp.activities.fun;

import android.content.Context;
import android.content.Intent;

import butterknife.Bind;
import butterknife.OnClick;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.activities.BaseActivity;
import com.elritix.bumblebeeapp.activities.ChatActivity;
import com.elritix.bumblebeeapp.beans.MessageCount;
import com.elritix.bumblebeeapp.beans.events.MsgTypeEvent;
import com.elritix.bumblebeeapp.beans.events.QuickMsgEvent;
import com.elritix.bumblebeeapp.eventbus.EventBus;
import com.elritix.bumblebeeapp.util.ApiUrls;
import com.elritix.bumblebeeapp.util.DensityUtils;
import com.elritix.bumblebeeapp.widegts.AssistantHeadView;
import com.elritix.bumblebeeapp.widegts.SettingItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 护肤助理页
 */
public class CareSkinActivity extends BaseActivity {
    @Bind(R.id.assistant) AssistantHeadView assistant;
    MessageCount messageCount;
    MsgTypeEvent msgTypeEvent;
    public String skinUrl = ApiUrls.getBaseUrl() + "/haitao/html/list.html";
    private BitmapPool bitmapPool;
    private Subscription subscription;
    RoundedCornersTransformation transformation;

    private void sendQuickMessage(String content) {
        EventBus.postStickyEvent(new QuickMsgEvent(content), QuickMsgEvent.class);
        gotoChat();
    }

    @Override protected void initLayout() {
        setContentView(R.layout.activity_care_skin);
    }

    @OnClick(R.id.back) public void back() {
        finish();
    }

    @Override protected void initData() {
        bitmapPool = Glide.get((Context) this).getBitmapPool();
        transformation = new RoundedCornersTransformation(bitmapPool, DensityUtils.dpToPx(this, 44), 0);
    }

    @Override protected void initView() {
        assistant.setType("您的护肤助理");
        assistant.setTip("Hi~有什么护肤问题随时咨询我哦!");
        subscription = EventBus.observeSticky(MsgTypeEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CareSkinMsgSubscriber(this));
    }

    @OnClick(R.id.assistant) public void gotoChat() {
        if (msgTypeEvent != null) {
            messageCount = msgTypeEvent.get(2);
            messageCount.count = 0;
            msgTypeEvent.put(messageCount);
            assistant.setMessageCount(messageCount.count);
        }
        startActivity(new Intent(this, ChatActivity.class).putExtra("groupType", 2));
    }

    @Override protected void onDestroy() {
        if (subscription != null && !subscription.isUnsubscribed()) subscription.unsubscribe();
        super.onDestroy();
    }

    @OnClick({ R.id.first_skin_item, R.id.second_skin_item, R.id.third_skin_item })
    public void one(SettingItem settingItem) {
        switch (settingItem.getId()) {
            case R.id.first_skin_item:
                sendQuickMessage("我想知道自己是哪种肤质");
                break;
            case R.id.second_skin_item:
                sendQuickMessage("我皮肤有些小状况，你能帮帮我吗");
                break;
            case R.id.third_skin_item:
                sendQuickMessage("我想知道自己的肤质适合哪种化妆品");
                break;
            default:
                break;
        }
    }
}
