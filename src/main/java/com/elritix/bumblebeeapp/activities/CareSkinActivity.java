/*
 * Skin-care assistant screen: it shows an assistant header with an unread count, offers three
 * preset questions and opens the chat screen. An event-bus subscription started in initViews keeps
 * the latest MsgTypeEvent and shows the count of entry 2. gotoChat clears that count before
 * starting ChatActivity with groupType 2. Each preset question is posted as a QuickMsgEvent before
 * the chat screen opens, and the subscription is released in onDestroy.
 */
package com.elritix.bumblebeeapp.activities;

import android.content.Intent;

import butterknife.Bind;
import butterknife.OnClick;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.beans.MessageCount;
import com.elritix.bumblebeeapp.beans.events.MsgTypeEvent;
import com.elritix.bumblebeeapp.beans.events.QuickMsgEvent;
import com.elritix.bumblebeeapp.bus.EventBus;
import com.elritix.bumblebeeapp.utils.ApiConfig;
import com.elritix.bumblebeeapp.utils.DisplayUtils;
import com.elritix.bumblebeeapp.widegts.AssistantHeadView;
import com.elritix.bumblebeeapp.widegts.SettingItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class CareSkinActivity extends BaseActivity {

    private BitmapPool bitmapPool;

    RoundedCornersTransformation roundedCornersTransform;
    @Bind(R.id.assistant)
    AssistantHeadView assistant;

    /**
     * Built once per instance from ApiConfig's web base URL plus the list page path.
     */
    public String haiTaoListUrl = ApiConfig.getWebBaseUrl() + "/haitao/html/list.html";

    /**
     * Latest event from the bus. It stays null until one arrives, and gotoChat checks for that.
     */
    MsgTypeEvent msgTypeEvent;


    private Subscription subscription;

    MessageCount messageCount;

    /**
     * The message is posted before the chat screen is started.
     */
    private void sendQuickMessage(String message) {
        EventBus.post(new QuickMsgEvent(message), QuickMsgEvent.class);
        gotoChat();
    }


    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_care_skin);

    }

    @Override
    protected void initData() {
        bitmapPool = Glide.get(this).getBitmapPool();
        // The corner radius is 44dp converted to pixels for this display, with a margin of 0.
        roundedCornersTransform = new RoundedCornersTransformation(bitmapPool, DisplayUtils.dip2px(this, 44), 0);
    }

    @OnClick(R.id.iv_commbar_LOne)
    public void back() {
        finish();
    }

    @Override
    protected void initViews() {
        assistant.setType("您的护肤助理");
        assistant.setTip("Hi~有什么护肤问题随时咨询我哦!");
        // observeOn moves delivery to the main thread because the handler updates the assistant
        // view.
        subscription = EventBus.toObservable(MsgTypeEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MsgTypeEvent>() {
                    @Override
                    public void call(MsgTypeEvent o) {
                        msgTypeEvent = o;
                        // Key 2 is the same value passed as groupType when the chat is opened.
                        messageCount = msgTypeEvent.get(2);
                        assistant.setMessageCount(messageCount.count);
                    }
                });
    }

    @OnClick(R.id.assistant)
    public void gotoChat() {
        if (msgTypeEvent != null) {

            messageCount = msgTypeEvent.get(2);
            // Zeroes the count and writes it back into the stored event, so later reads of entry 2
            // find no unread messages.
            messageCount.count = 0;
            msgTypeEvent.put(messageCount);
            assistant.setMessageCount(messageCount.count);
        }
        startActivity(new Intent(this, ChatActivity.class).putExtra("groupType", 2));
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before initViews has run.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }


    @OnClick({ R.id.skin_conform, R.id.modify_skin, R.id.conform_cosmetics })
    public void one(SettingItem id) {
        // Dispatches on the clicked item's id; an id outside the three cases does nothing.
        switch (id.getId()) {
            case R.id.skin_conform:
                sendQuickMessage("我想知道自己是哪种肤质");
                break;
            case R.id.modify_skin:
                sendQuickMessage("我皮肤有些小状况，你能帮帮我吗");
                break;
            case R.id.conform_cosmetics:
                sendQuickMessage("我想知道自己的肤质适合哪种化妆品");
                break;
        }
    }
}
