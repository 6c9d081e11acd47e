/*
 * Starts process-wide services once, in the app's main process, and keeps shared state in static
 * fields: the application context, a list of open activities and the last network state. The
 * constructor initializes the map SDK, registers a connectivity receiver and posts saved user
 * info. It then gets the chat client and subscribes listener classes to login, user info, network,
 * logoff and token-login events on EventBus. Those listeners call back into logout, loginByToken
 * and the imClient field. addActivity and removeActivity keep the activity list, and the finish
 * methods close activities from it.
 */
package com.elritix.bumblebeeapp.application;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.IntentFilter;

import com.elritix.bumblebeeapp.beans.UserInfoBean;
import com.elritix.bumblebeeapp.beans.events.LoginEvent;
import com.elritix.bumblebeeapp.beans.events.LogoffEvent;
import com.elritix.bumblebeeapp.beans.events.NetStateEvent;
import com.elritix.bumblebeeapp.beans.events.TokenLoginEvent;
import com.elritix.bumblebeeapp.broadcasts.NetStateReceiver;
import com.elritix.bumblebeeapp.eventbus.EventBus;
import com.elritix.bumblebeeapp.http.ApiServiceFactory;
import com.elritix.bumblebeeapp.im.ChatManager;
import com.elritix.bumblebeeapp.util.DeviceInfo;
import com.elritix.bumblebeeapp.util.LogUtils;
import com.elritix.bumblebeeapp.util.PreferenceHelper;
import com.baidu.mapapi.SDKInitializer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class AppManager {

    /**
     * Set by the constructor; LogoffListener uses it to start an activity from outside any
     * Activity.
     */
    static Context appContext;
    private static AppManager instance;
    /**
     * Open activities in the order they were added, so the newest is last.
     */
    private static ArrayList<Activity> activities = new ArrayList<>();
    ChatManager imClient;

    /**
     * Stays -1 until NetStateListener stores the state from a NetStateEvent.
     */
    static int netState = -1;

    private AppManager(Context context) {
        appContext = context;
        SDKInitializer.initialize(appContext);
        //监听网络状态变化
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        context.registerReceiver(new NetStateReceiver(), filter);

        // At startup, saved user info, if any, is posted on EventBus and its phone is saved again.
        UserInfoBean userInfoBean = PreferenceHelper.getUserInfo();
        if (userInfoBean != null) {
            EventBus.postStickyEvent(userInfoBean, UserInfoBean.class);
            PreferenceHelper.setUserPhone(userInfoBean.phone);
        }
        // Assigned before the listen calls below, because UserInfoChangeListener and
        // LoginEventListener use imClient when an event reaches them.
        imClient = ChatManager.getInstance(context);

        listenUserInfo();
        listenLogin();
        listenNetState();
        listenLogoff();
        listenTokenLogin();
    }

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void init(Context context) {
        LogUtils.logInfo("init app");
        // Once an instance exists, later calls do nothing. In any other process no instance is
        // created, so each call repeats the scan.
        if (instance == null) {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);//获得ActivityManager服务的对象
            List<ActivityManager.RunningAppProcessInfo> infos = manager.getRunningAppProcesses();//获得运行的进程
            Iterator<ActivityManager.RunningAppProcessInfo> iterator = infos.iterator();
            while (iterator.hasNext()) {
                ActivityManager.RunningAppProcessInfo info = iterator.next();
                if (info.pid == android.os.Process.myPid() && context.getPackageName().equals(info.processName)) {
                    LogUtils.logInfo("pid--" + info.pid + "  process name--" + info.processName);
                    instance = new AppManager(context);   //只在应用的主进程中初始化
                }
            }

        }

    }

    /**
     * Walks from the newest entry to the oldest, so if finishing an entry removes it from the
     * list, the indices still to visit do not shift.
     */
    public static void finishAllActivities() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            activities.get(i).finish();
        }
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes the newest activity added; finish() takes it off the list.
     */
    public static void finishCurrentActivity() {
        if (!activities.isEmpty()) {
            activities.get(activities.size() - 1).finish();
        }
    }

    public static int getNetState() {
        return netState;
    }

    private void listenLogin() {
        LogUtils.logInfo("--------listenlogin-----------------");
        // The LoginEvent stream is subscribed on the computation scheduler. Its errors go to
        // LoginErrorHandler, which only logs them.
        EventBus.observeEvent(LoginEvent.class).subscribeOn(Schedulers.computation())
                .subscribe(new LoginEventListener(this), new LoginErrorHandler(this));
    }

    private void listenUserInfo() {
        EventBus.observeSticky(UserInfoBean.class).subscribeOn(Schedulers.io())
                .subscribe(new UserInfoChangeListener(this), new UserInfoErrorHandler(this));
    }

    private void listenTokenLogin() {
        EventBus.observeEvent(TokenLoginEvent.class).subscribe(new TokenLoginListener(this));
    }

    private void listenNetState() {
        EventBus.observeSticky(NetStateEvent.class).subscribe(new NetStateListener(this), new NetStateErrorHandler(this));
    }

    /**
     * Logs out of the chat client and clears the saved token, user info and user id.
     * LogoffListener calls it, and LoginCallback calls it on error code "0015".
     */
    final void logout() {
        imClient.logout();
        PreferenceHelper.setUserToken(null);
        PreferenceHelper.setUserInfo(null);
        PreferenceHelper.setUserId(0L);// 0 代表未登录
    }

    private void listenLogoff() {
        // Logoff handling is moved to the main thread, where LogoffListener may start an activity.
        EventBus.observeEvent(LogoffEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LogoffListener(this),new LogoffErrorHandler(this));
    }

    /**
     * Logs in again with the saved user id and token plus the device id and client id.
     * LoginCallback receives the result on the main thread.
     */
    public void loginByToken() {
        LogUtils.logInfo("---app----loginByToken");
        ApiServiceFactory.getBasicApi().loginByToken(
                PreferenceHelper.getUserId(), PreferenceHelper.getUserToken(), DeviceInfo.getDeviceUniqueId(),PreferenceHelper.getClientId()
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoginCallback(this));
    }
}
