package com.elritix.bumblebeeapp.im;

import android.content.Context;
import android.text.TextUtils;

import com.elritix.bumblebeeapp.beans.UserInfoBean;
import com.elritix.bumblebeeapp.beans.events.ServiceEvent;
import com.elritix.bumblebeeapp.chat.message.LocationBean;
import com.elritix.bumblebeeapp.eventbus.EventBus;
import com.elritix.bumblebeeapp.util.LogUtils;
import com.elritix.bumblebeeapp.util.PreferenceHelper;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;

import rx.schedulers.Schedulers;

/**
 * Process-wide entry point for the chat SDK. It initializes the SDK, owns the message listener and
 * sender, and reacts to sticky ServiceEvent posts.
 */
public class ChatManager {
    private static ChatManager instance;
    MessageSender userInfoStore;
    ChatEventListener eventListener;

    long lastLocationTime = 0;
    private final long locationInterval = 5 * 60 * 1000;
    /**
     * Last location bean built by LocationHandler. It is resent instead of locating again while
     * lastLocationTime is under five minutes old.
     */
    LocationBean pendingLocation;


    /**
     * 单例模式，构造方法私有化
     */
    private ChatManager(Context context) {
        super();
        // The SDK must be initialized before ChatEventListener is built, because its constructor
        // asks the SDK whether a session is already logged in.
        initChatSdk(context);

        eventListener = new ChatEventListener();
        userInfoStore = new MessageSender();
        NotificationHelper.init(context);

        // Sticky observation also delivers the last ServiceEvent posted before this instance
        // existed.
        EventBus
                .observeSticky(ServiceEvent.class)
                .subscribeOn(Schedulers.io())
                .subscribe(new ServiceEventSubscriber(this), new ServiceErrorSubscriber(this))
        ;
    }

    /**
     * 返回单例模式中唯一的实例
     */
    public static ChatManager getInstance(Context context) {
        // Not synchronized. Only the first context is used; contexts passed on later calls are
        // ignored.
        if (instance == null) {
            instance = new ChatManager(context);
        }
        return instance;
    }


    final void doLogin(String username, String password) {
        EMChatManager.getInstance().login(username, password, new LoginCallback(this));
    }

    /**
     * 环信注销
     */
    public void logout() {
        eventListener.unregister();
        EMChatManager.getInstance().logout();
    }

    /**
     * 保存用户信息
     */
    public void saveUserInfo(UserInfoBean info) {
        userInfoStore.setUserInfo(info);
    }

    /**
     * 环信登录
     */
    public void login(final String userName, final String password) {
        LogUtils.logInfo("----" + this.isLoggedIn2());
        if (isLoggedIn2()) {
            // The same user is already logged in, so nothing happens. An empty userName always
            // goes through logout and a new login.
            if (!TextUtils.isEmpty(userName) && userName.equals(this.getCurrentUser2())) {
                LogUtils.logInfo("----------------------------环信已经登陆成功----------------------------");
            } else {
                // Unregister before logging out so no events from the old account reach the
                // client. LoginCallback registers again after the new login succeeds.
                eventListener.unregister();
                // 登陆了其他账号，去注销
                EMChatManager.getInstance().logout(new LogoutCallback(this, userName, password));

            }
        } else {
            doLogin(userName, password);
        }
    }

    /**
     * 获取当前环信登录用户
     */
    public String getCurrentUser2() {
        return EMChatManager.getInstance().getCurrentUser();
    }


    //环信的初始化
    public void initChatSdk(Context context) {
        EMChat.getInstance().init(context);
        EMChat.getInstance().setInitSingleProcess(true);

        //关闭debug模式
        EMChat.getInstance().setDebugMode(false);
        //设置自动登录
        EMChat.getInstance().setAutoLogin(true);

        // 获取到EMChatOptions对象
        EMChatOptions options = EMChatManager.getInstance().getChatOptions();
        // 设置收到消息是否有声音提示
        options.setNoticeBySound(PreferenceHelper.getVoice());
        // 设置收到消息是否有震动
        options.setNoticedByVibrate(PreferenceHelper.getVibrate());
        options.setShowNotificationInBackgroud(true);
    }

    public boolean isLoggedIn2() {
        return EMChat.getInstance().isLoggedIn();
    }


}
