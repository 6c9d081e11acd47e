/*
 * An entry screen for overseas purchasing that shows an assistant header and links to a chat and a
 * listing page. initView labels the header and subscribes to MsgTypeEvent on the main thread
 * through MessageEventCallback. gotoChat zeroes the count under key 1 in the latest event before
 * opening the chat, and onDestroy drops the subscription.
 */
package com.elritix.bumblebeeapp.activities;

import android.content.Context;
import android.content.Intent;

import butterknife.Bind;
import butterknife.OnClick;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.beans.MessageCount;
import com.elritix.bumblebeeapp.beans.events.MsgTypeEvent;
import com.elritix.bumblebeeapp.bus.EventBus;
import com.elritix.bumblebeeapp.utils.ApiConfig;
import com.elritix.bumblebeeapp.utils.DisplayUtils;
import com.elritix.bumblebeeapp.widegts.AssistantHeadView;
import com.bumptech.glide.h_2;
import d.a.a.a.a_2;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 海淘代购
 */
public class AgencyBuyActivity extends BaseActivity {

    @Bind(R.id.assistant)
    AssistantHeadView assistant;

    private Subscription subscription;

    private com.bumptech.glide.load.b.a.e_2 requestManager;

    a_2 imageTransform;

    MessageCount messageCount;

    MsgTypeEvent msgTypeEvent;

    /**
     * Built once per instance from the base URL when the activity is constructed, then passed on
     * as the "url" extra.
     */
    public String haitaoUrl = ApiConfig.getBaseUrl() + "/haitao/html/list.html";

    @Override
    protected void initLayout() {
        this.setContentView(R.layout.activity_agencybuy);
    }

    @Override
    protected void initData() {
        requestManager = h_2.a((Context) this).a();
        imageTransform = new a_2(requestManager, DisplayUtils.dpToPx(this, 44), 0);
    }

    @OnClick(R.id.abm_backBtn)
    public void back() {
        finish();
    }

    @Override
    protected void initView() {

        assistant.setType("您的海淘专业助理");
        assistant.setTip("Hi~看中的海淘好货找我哦！");

        subscription = EventBus.observe(MsgTypeEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MessageEventCallback(this));
    }

    @OnClick(R.id.assistant)
    public void gotoChat() {
        // msgTypeEvent stays null until an event has been stored. Once one has, the count under
        // key 1 is set to 0, written back and shown on the header, so the badge clears before the
        // chat opens. The chat always opens, with groupType 1, the same number as the key cleared
        // here.
        if (msgTypeEvent != null) {
            messageCount = msgTypeEvent.get(1);
            messageCount.count = 0;
            msgTypeEvent.put(messageCount);
            assistant.setMessageCount(messageCount.count);
        }

        startActivity(new Intent(this, ChatActivity.class)
                .putExtra("groupType", 1));
    }

    @OnClick(R.id.ll_haitao)
    public void haiTaoDetail() {
        Intent intent = new Intent(this, HaiTaoListActivity.class);
        intent.putExtra("url", haitaoUrl);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Ends the event subscription so events stop reaching this screen after it is destroyed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
