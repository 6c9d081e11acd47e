package com.elritix.bumblebeeapp.im;

import com.elritix.bumblebeeapp.beans.ChatBean;
import com.elritix.bumblebeeapp.beans.MessageCount;
import com.elritix.bumblebeeapp.beans.events.MsgTypeEvent;
import com.elritix.bumblebeeapp.chat.layout.MsgDirection;
import com.elritix.bumblebeeapp.chat.message.ChatMessageBean;
import com.elritix.bumblebeeapp.chat.message.MsgBeanFactory;
import com.elritix.bumblebeeapp.chatdata.ChatRepository;
import com.elritix.bumblebeeapp.eventbus.EventBus;
import com.elritix.bumblebeeapp.http.ApiServiceFactory;
import com.elritix.bumblebeeapp.util.ChatMessageConverter;
import com.elritix.bumblebeeapp.util.LayoutDimens;
import com.elritix.bumblebeeapp.util.LogUtils;
import com.elritix.bumblebeeapp.util.PreferenceHelper;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;

import java.util.List;

import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * Receives SDK messages and connection changes while logged in. Messages for the current group go
 * straight to the client, messages for other groups are counted as unread, and all parsed messages
 * are saved.
 */
public class ChatEventListener implements EMConnectionListener, EMEventListener {

    /**
     * -9999 means no current group. It is the same sentinel handleMessage uses for a missing
     * groupType.
     */
    private int groupType = -9999;
    /**
     * Latest sticky MsgTypeEvent. MsgTypeSubscriber replaces it and handleMessage updates it in
     * place.
     */
    MsgTypeEvent msgTypeEvent;
    /**
     * 订阅消息类订阅者
     */
    private Subscription messageTypeSubscription;

    /**
     * Registers at once when the SDK already holds a logged-in session, since no login call will
     * then register it.
     */
    ChatEventListener() {
        if (EMChat.getInstance().isLoggedIn()) {
            register();
        }
    }


    /**
     * The type attribute selects the builder, and a missing type counts as 1, text. Types 5 and 6,
     * unknown types, and any builder exception all return null, and handleMessage then drops the
     * message.
     */
    public static ChatMessageBean parseMessage(EMMessage message) {
        ChatMessageBean chatMessageBean = null;
        try {
            int type = message.getIntAttribute("type", 1);
            switch (type) {
                case 1:
                    return buildTextBean(message);
                case 2:
                    return buildImageBean(message);
                case 3:
                    return buildOrderBean(message);
                case 4:
                    return buildVoiceBean(message);
                case 7:
                    return buildGoodBean(message);
                case 8:
                    return buildEventBean(message);
                default:
                    return chatMessageBean;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return chatMessageBean;
        }

    }


    /**
     * 直接将bean发送给客户端
     */
    public static void sendToClient(ChatMessageBean bean) {
        // Null beans, such as unparsed messages, are skipped.
        if (bean != null) {
            LogUtils.logInfo("-----message to client:"+bean.toString());
            EventBus.postEvent(bean, ChatMessageBean.class);
        }
    }


    public static ChatMessageBean buildEventBean(EMMessage message) {
        String json = message.getStringAttribute("eventInfo", "{}");
        String uuid = message.getStringAttribute("uuid", "");
        // createTime is a string of epoch milliseconds; the current time is used if it is missing.
        // Long.parseLong throws on non-numeric text, and parseMessage catches that.
        long serverCreateTime = Long.parseLong(message.getStringAttribute("createTime", String.valueOf(System.currentTimeMillis())));
        return MsgBeanFactory.createMsgEventBean(json, uuid, serverCreateTime);
    }

    public static ChatMessageBean buildGoodBean(EMMessage message) throws Exception {
        String json = message.getStringAttribute("productInfo", "{}");
        String uuid = message.getStringAttribute("uuid", "");
        long serverCreateTime = Long.parseLong(message.getStringAttribute("createTime", String.valueOf(System.currentTimeMillis())));
        return MsgBeanFactory.createMsgGoodBean(json, uuid, serverCreateTime);
    }

    /**
     * 检查token是否失效，失效时发送LogoffEvent
     * 环信断开连接回调调用的
     */
    private void checkToken() {
        // Runs on the io scheduler. A result of false means the stored token is no longer valid,
        // and LogoffCallback then logs the user off.
        ApiServiceFactory.getBasicApi()
                .isExistToken(PreferenceHelper.getUserId(), PreferenceHelper.getUserToken())
                .subscribeOn(Schedulers.io())
                .subscribe(new LogoffCallback(this));
    }

    public static ChatMessageBean buildOrderBean(EMMessage message) throws Exception {
        String json = message.getStringAttribute("orderInfo", "{}");
        String uuid = message.getStringAttribute("uuid", "");
        long serverCreateTime = Long.parseLong(message.getStringAttribute("createTime", String.valueOf(System.currentTimeMillis())));
        return MsgBeanFactory.createMsgOrderBean(json, uuid, serverCreateTime);
    }


    public static ChatMessageBean buildTextBean(EMMessage message) {
        String text = message.getStringAttribute("message", null);
        String uuid = message.getStringAttribute("uuid", "");
        long serverCreateTime = Long.parseLong(message.getStringAttribute("createTime", String.valueOf(System.currentTimeMillis())));
        ChatMessageBean bean = MsgBeanFactory.createMsgTextBean(MsgDirection.LEFT, text, uuid, serverCreateTime);
        return bean;
    }

    public static ChatMessageBean buildImageBean(EMMessage message) {
        String url = message.getStringAttribute("url", "");
        // Missing image dimensions default to BIG_SIZE.
        int width = message.getIntAttribute("width", LayoutDimens.BIG_SIZE);
        int height = message.getIntAttribute("height", LayoutDimens.BIG_SIZE);
        String uuid = message.getStringAttribute("uuid", "");
        long serverCreateTime = Long.parseLong(message.getStringAttribute("createTime", String.valueOf(System.currentTimeMillis())));
        ChatMessageBean bean = MsgBeanFactory.createMsgImageBean(MsgDirection.LEFT, url, width, height, uuid, serverCreateTime);
        return bean;
    }

    public static ChatMessageBean buildVoiceBean(EMMessage message) {
        String url = message.getStringAttribute("url", "");
        // A missing voice length is taken as 0.
        int length = message.getIntAttribute("length", 0);
        String uuid = message.getStringAttribute("uuid", "");
        long serverCreateTime = Long.parseLong(message.getStringAttribute("createTime", String.valueOf(System.currentTimeMillis())));
        ChatMessageBean bean = MsgBeanFactory.createMsgVoiceBean(MsgDirection.LEFT, url, length, uuid, serverCreateTime);
        return bean;
    }

    private void handleMessage(EMMessage message) {
        if (message.getType() == EMMessage.Type.TXT) {
            try {
                // Messages without groupType are ignored entirely: they are not counted, delivered
                // or saved.
                int messageType = message.getIntAttribute("groupType", -9999);
                if (messageType == -9999) return;

                ChatMessageBean bean = parseMessage(message);

                if (bean!=null){
                    // A message for a group other than the current one only raises that group's
                    // unread count. The event is posted sticky so later subscribers see the
                    // totals.
                    if (groupType != messageType) {
                        // count the unread message of the other group
                        if (msgTypeEvent == null) {
                            // Used until the first sticky MsgTypeEvent has been received.
                            msgTypeEvent = MsgTypeEvent.getMsgTypeEvent();
                        }
                        MessageCount tempCount = msgTypeEvent.get(messageType);
                        tempCount.count = tempCount.count + 1;
                        msgTypeEvent.put(tempCount);
                        EventBus.postStickyEvent(msgTypeEvent, MsgTypeEvent.class);

                    } else {
                        //direct to client
                        sendToClient(bean);
                    }
                    LogUtils.logInfo("---direct"+message.direct);


                    //save chat
                    ChatBean chatBean = ChatMessageConverter.toChatBean(bean);
                    chatBean.setGroupType(messageType);
                    LogUtils.logInfo("saveOrUpdate chat" + chatBean.toString());
                    ChatRepository.saveChat(chatBean);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only the latest subscription is kept for unregister, so register should not run twice
     * without an unregister in between.
     */
    public void register() {
        EMChatManager.getInstance().registerEventListener(this);
        EMChatManager.getInstance().addConnectionListener(this);
        EMChat.getInstance().setAppInited();
        messageTypeSubscription = EventBus.observeSticky(MsgTypeEvent.class).subscribe(new MsgTypeSubscriber(this));
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public void unregister() {
        EMChatManager.getInstance().unregisterEventListener(this);
        EMChatManager.getInstance().removeConnectionListener(this);
        // Guarded because unregister can run before any register, which leaves the subscription
        // null.
        if (messageTypeSubscription != null && !messageTypeSubscription.isUnsubscribed()) {
            messageTypeSubscription.unsubscribe();
        }
    }

    @Override
    public void onConnected() {
        LogUtils.logInfo("---------------------onConnected");
    }

    @Override
    public void onDisconnected(int error) {
        LogUtils.logInfo("----------------------onDisconnected--" + error);
        // 连接冲突时检查token
        if (error == -1014) {
            checkToken();
        }
    }

    @Override
    public void onEvent(EMNotifierEvent event) {
        LogUtils.logInfo("receive new message");
        switch (event.getEvent()) {
            case EventNewMessage: {//普通消息
                LogUtils.logInfo("-----EventNewMessage");
                EMMessage message = (EMMessage) event.getData();
                // Only received messages get a createTime and are handled. Their createTime is
                // overwritten with the local receipt time. Sent messages still reach the notifier,
                // which may alert for them.
                if (message.direct == EMMessage.Direct.RECEIVE) {
                    // set create time
                    message.setAttribute("createTime", String.valueOf(System.currentTimeMillis()));
                    // handle groupType
                    handleMessage(message);
                }
                // notify user
                NotificationHelper.getInstance().onNewMessage(message);
                break;
            }
            case EventOfflineMessage: {
                LogUtils.logInfo("-----EventOfflineMessage");
                // For offline events the data is a list of messages. Each message gets the same
                // handling as a single new message.
                @SuppressWarnings("unchecked") List<EMMessage> offlineMessages = (List<EMMessage>) event.getData();
                for (EMMessage message : offlineMessages) {
                    if (message.direct == EMMessage.Direct.RECEIVE) {
                        // set create time
                        message.setAttribute("createTime", String.valueOf(System.currentTimeMillis()));
                        handleMessage(message);
                    }
                    // notify user
                    NotificationHelper.getInstance().onNewMessage(message);
                }
                break;
            }

            default:
                break;
        }
    }

}
