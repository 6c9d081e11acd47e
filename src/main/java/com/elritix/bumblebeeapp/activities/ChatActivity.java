/*
 * Chat screen for one assistant channel, chosen by the "groupType" intent extra. initData
 * subscribes to event-bus streams for incoming, deleted and sent messages, connection state and
 * message types, then requests a dispatched service. notifyService publishes the assigned service
 * as a sticky event; once a group id is known, it also subscribes to sticky and quick messages and
 * loads history. Text, voice and images from InputLayout go through sendMessage, which shows them
 * at once and posts them to the bus. Subscriptions are kept in one list so onDestroy can cancel
 * them, and the input draft is stored per groupType.
 */
package com.elritix.bumblebeeapp.activities;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.beans.UserInfoBean;
import com.elritix.bumblebeeapp.beans.events.DeleteMsgEvent;
import com.elritix.bumblebeeapp.beans.events.EasemobStateEvent;
import com.elritix.bumblebeeapp.beans.events.MsgTypeEvent;
import com.elritix.bumblebeeapp.beans.events.QuickMsgEvent;
import com.elritix.bumblebeeapp.beans.events.SendMsgEvent;
import com.elritix.bumblebeeapp.beans.events.ServiceEvent;
import com.elritix.bumblebeeapp.beans.events.SkipEvent;
import com.elritix.bumblebeeapp.chat.MainAdapter;
import com.elritix.bumblebeeapp.chat.layout.MsgDirection;
import com.elritix.bumblebeeapp.chat.message.ChatMessageBean;
import com.elritix.bumblebeeapp.chat.message.MessageBean;
import com.elritix.bumblebeeapp.chat.message.MsgBeanFactory;
import com.elritix.bumblebeeapp.chat.message.SendStatus;
import com.elritix.bumblebeeapp.chatdata.ChatRepository;
import com.elritix.bumblebeeapp.chatdata.SessionHolder;
import com.elritix.bumblebeeapp.eventbus.EventBus;
import com.elritix.bumblebeeapp.http.ApiServiceFactory;
import com.elritix.bumblebeeapp.http.results.ServiceResultBean;
import com.elritix.bumblebeeapp.util.LayoutDimens;
import com.elritix.bumblebeeapp.util.LogUtils;
import com.elritix.bumblebeeapp.util.PreferenceHelper;
import com.elritix.bumblebeeapp.util.VoicePlayer;
import com.elritix.bumblebeeapp.widegts.InputLayout;
import com.elritix.bumblebeeapp.widegts.InputSendListener;

import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChatActivity extends BaseActivity implements InputSendListener {

    @Bind(R.id.swipe_refresh) SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.chat_list) RecyclerView recyclerView;
    @Bind(R.id.input_layout) InputLayout inputLayout;
    @Bind(R.id.title) TextView title;
    @Bind(R.id.name) TextView name;
    LinearLayoutManager layoutManager;
    MainAdapter adapter;
    String userKey = null;
    int groupType;
    private String groupTitle;
    /**
     * Holds the subscriptions made by this screen. It is created first in initData because the
     * subscribe methods add to it, and it is drained in onDestroy.
     */
    private List<Subscription> subscriptions;
    String groupKey;
    long assistantId;
    MsgTypeEvent msgTypeEvent;

    @Override
    public void onSendVoice(final String filePath, final float durationSeconds) {
        // Each outgoing message gets a fresh random UUID as its id; the voice bean carries the
        // recorded file path and its length in seconds.
        sendMessage(MsgBeanFactory.createMsgVoiceBean(MsgDirection.RIGHT, filePath, durationSeconds, UUID.randomUUID().toString()));
    }

    @Override
    public void onSendImages(List<String> imagePathList) {
        LogUtils.logInfo("onSendImage");
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        int originWidth;
        int originHeight;
        int width;
        int height;
        final int maxSize = LayoutDimens.BIG_SIZE;
        if (imagePathList != null && imagePathList.size() > 0) {
            for (int i = 0; i < imagePathList.size(); i++) {
                // Only the bounds are decoded to scale the longer side down to maxSize
                BitmapFactory.decodeFile(imagePathList.get(i), options);
                originWidth = options.outWidth;
                originHeight = options.outHeight;
                // Worked example: a 4000×3000 photo is landscape, so width becomes maxSize and
                // height maxSize × 3000/4000, three quarters of it. A square image takes the else
                // branch and gets maxSize on both sides.
                if (originWidth > originHeight) {
                    height = (int) (1.0f * maxSize / originWidth * originHeight);
                    width = maxSize;
                } else {
                    width = (int) (1.0f * maxSize / originHeight * originWidth);
                    height = maxSize;
                }
                // Each image is sent as its own message, so a list of three paths produces three
                // messages in list order.
                sendMessage(MsgBeanFactory.createMsgImageBean(MsgDirection.RIGHT, imagePathList.get(i), width, height,
                        UUID.randomUUID().toString()));
            }
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_chat);
        // While this screen is in front, the hardware volume keys control the music stream.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    @Override
    public void onSendText(String content) {
        sendMessage(MsgBeanFactory.createMsgTextBean(MsgDirection.RIGHT, content, UUID.randomUUID().toString()));
    }

    @OnClick(R.id.chat_back)
    public void back() {
        EventBus.postEvent(new SkipEvent(0), SkipEvent.class);
        finish();
    }

    @Override
    protected void initData() {
        subscriptions = new LinkedList<>();
        // 加载用户信息
        EventBus.observeSticky(UserInfoBean.class).subscribe(new UserAvatarAction(this)).unsubscribe();
        adapter = new MainAdapter(this, groupKey);
        // A missing extra defaults to 1. Only 0, 1 and 2 get a title, so any other value leaves
        // groupTitle null and the title view empty.
        groupType = getIntent().getIntExtra("groupType", 1);
        /* 切换通道，取消会话Id */
        SessionHolder.setSessionId(null);
        switch (groupType) {
            case 0:
                groupTitle = "私人助理";
                break;
            case 1:
                groupTitle = "海淘助理";
                break;
            case 2:
                groupTitle = "护肤助理";
                break;
        }
        title.setText(groupTitle);
        // Each of these calls adds to subscriptions, which is why the list is created at the top
        // of this method.
        subscribeMessages();
        subscribeEasemobState();
        subscribeDeleteMsg();
        subscribeSendMsgEvent();
        subscribeMsgTypeEvent();
        requestDispatchService();
    }

    @Override
    protected void initView() {
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new ChatItemSpacingDecoration(this));
        // Restores the draft that onDestroy saved for this groupType, so each assistant channel
        // keeps its own unsent text.
        inputLayout.setEditText(PreferenceHelper.getDraft(groupType));
        inputLayout.setOnSendClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(new ChatRefreshListener(this));
        recyclerView.setOnTouchListener(new ChatTouchListener(this));
    }

    @Override
    public void finish() {
        /* 关闭页面发送通知 */
        EventBus.postEvent(new SkipEvent(0), SkipEvent.class);
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // The first back press closes an open input panel; only a press with no panel showing
        // leaves the screen.
        if (inputLayout.isPanelShowing()) {
            inputLayout.hideInputPanels();
        } else
            finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels each bus and network subscription that is still active, skipping nulls and
        // finished ones, so no callback reaches this activity once it is gone.
        for (Subscription sub : subscriptions) {
            if (sub != null && !sub.isUnsubscribed()) {
                sub.unsubscribe();
            }
        }
        // Clears the sticky message and quick-message events so a chat screen opened later is not
        // handed them again.
        EventBus.removeStickyEvent(ChatMessageBean.class);
        EventBus.removeStickyEvent(QuickMsgEvent.class);
        // Posts a ServiceEvent with no group id. Because groupId is empty, notifyService only
        // publishes the event and touches neither views nor subscriptions.
        notifyService(null, -999, -100, null, null);
        // 保存草稿
        PreferenceHelper.saveDraft(groupType, inputLayout.getEditText());
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        VoicePlayer.stop();
    }

    /**
     * The groupType, assistantId and name parameters shadow the fields of the same name. The event
     * and the adapter get the parameter values, the name view is reached through this.name, and
     * requestServiceInfo still reads the fields.
     */
    final void notifyService(String groupId, final int groupType, final long assistantId, String name, String url) {
        LogUtils.logInfo("-----------notifyService" + groupId);
        ServiceEvent event = new ServiceEvent();
        event.groupId = groupId;
        event.groupType = groupType;
        event.assistantId = assistantId;
        event.assistantName = name;
        // Posted sticky, so later subscribers to ServiceEvent also receive the latest assignment.
        EventBus.postStickyEvent(event, ServiceEvent.class);
        // With a non-empty group id, each call subscribes two more sticky streams and starts a
        // history load, adding three entries to subscriptions.
        if (!TextUtils.isEmpty(groupId)) {
            subscribeServiceEvents();
            this.name.setText(name);
            adapter.setAssistantInfo(url, assistantId, groupTitle);
            requestServiceInfo();
        }
    }

    void addMessage(ChatMessageBean messageBean) {
        adapter.addMessage(messageBean);
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        adapter.notifyItemInserted(adapter.getItemCount() - 1);
    }

    @OnClick(R.id.comment)
    public void openComment() {
        // Looks up the service for the current groupType. If there is none, a toast says there is
        // no assistant to rate instead of opening the comment screen.
        ServiceResultBean serviceResultBean = msgTypeEvent.get(groupType).service;
        if (serviceResultBean != null) {
            Intent intent = new Intent(this, CusCommentActivity.class);
            // These three extras are what CusCommentActivity reads in initData, and it reads
            // groupId as a long with a default of -1.
            intent.putExtra("groupId", serviceResultBean.groupId);
            intent.putExtra("url", serviceResultBean.assistantPortrait);
            intent.putExtra("nickname", serviceResultBean.nickname);
            startActivity(intent);
        } else {
            showToast("无可评价助理");
        }
    }

    private void subscribeMsgTypeEvent() {
        EventBus.observeSticky(MsgTypeEvent.class).subscribe(new ChatMsgTypeAction(this)).unsubscribe();
    }

    private void requestDispatchService() {
        LogUtils.logInfo("---------dispatchService");
        // Asks the API for a service for this user and groupType; the response goes to
        // ChatServiceSubscriber on the main thread.
        Subscription service = ApiServiceFactory.getHowHowApi().dispatchService(PreferenceHelper.getUserId(),
                groupType).observeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChatServiceSubscriber(this));
        subscriptions.add(service);
    }

    private void subscribeSendMsgEvent() {
        // 发送信息事件
        Subscription subsribeSendEvent = EventBus.observeEvent(SendMsgEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new ChatSendMsgAction(this));
        subscriptions.add(subsribeSendEvent);
    }

    private void subscribeEasemobState() {
        Subscription subscribeEasemobState = EventBus.observeSticky(EasemobStateEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ChatEasemobStateAction(this), new ChatThrowableIgnoreAction(this));
        subscriptions.add(subscribeEasemobState);
    }

    private void subscribeMessages() {
        // 接收到消息
        Subscription revMsg = EventBus.observeEvent(ChatMessageBean.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new ChatReceiveAction(this),
                new ChatThrowableNoopAction(this));
        subscriptions.add(revMsg);
    }

    private void subscribeServiceEvents() {
        // 接收到粘性消息
        Subscription revUuid = EventBus.observeSticky(ChatMessageBean.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new ChatReceiveUuidAction(this),
                new ChatErrorAction(this));
        subscriptions.add(revUuid);
        // 快速消息
        Subscription revQuickMessage = EventBus.observeSticky(QuickMsgEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ChatQuickMsgAction(this), new ChatErrorDiscardAction(this));
        subscriptions.add(revQuickMessage);
    }

    private void subscribeDeleteMsg() {
        // 删除消息
        Subscription revDelete = EventBus.observeEvent(DeleteMsgEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new ChatDeleteMsgAction(this),
                new ChatErrorIgnoreAction(this));
        subscriptions.add(revDelete);
    }

    final void requestServiceInfo() {
        // Loads stored records for groupType, assistantId and userKey. Records go to
        // ChatHistoryLoadAction, errors to ChatErrorSkipAction, and completion to
        // ChatRefreshDoneAction.
        Subscription history = ChatRepository.loadChatRecords(groupType, assistantId, userKey)
                .observeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ChatHistoryLoadAction(this),
                        new ChatErrorSkipAction(this), new ChatRefreshDoneAction(this));
        subscriptions.add(history);
    }

    public void sendMessage(ChatMessageBean chatMessageBean) {
        // The message is marked as being sent before it is shown, so the bubble appears at once
        // while the message itself goes out through the bus.
        chatMessageBean.setMsgStatus(SendStatus.SEND);
        adapter.addMessage(chatMessageBean);
        chatMessageBean.setGroupType(groupType);
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        adapter.notifyItemInserted(adapter.getItemCount() - 1);
        // Posted with MessageBean.class as its type, not the ChatMessageBean type this screen
        // observes for incoming messages.
        EventBus.postEvent(chatMessageBean, MessageBean.class);
    }
}
