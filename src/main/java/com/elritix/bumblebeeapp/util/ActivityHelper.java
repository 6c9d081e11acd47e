/*
 * Holds app-wide static state and sends custom analytics events through the imported StatService
 * library. Each tracking method calls trackCustomEvent with the application context, an event name
 * ("event", "page", "chat", "pay" or "quick") and its number as a string. The setters only store
 * values in public static fields that any code can also read or assign directly. Nothing here is
 * synchronized, and the values last only as long as the process.
 */
package com.elritix.bumblebeeapp.util;

import com.elritix.bumblebeeapp.application.SGApplication;
import com.tencent.stat.StatService;

/**
 * 页面间共用的小动作：统计事件、各tab的消息状态
 */
public final class ActivityHelper {
    /** 海淘、活动、个人tab的消息状态 */
    public static int messageState;
    public static int activityMessageState;
    public static int personMessageState;
    /** 最后选中的个人中心菜单 */
    public static int selectedTab;
    /** 正在打开的选择页面 */
    public static int flag;

    /** 统计事件(操作代码) */
    public static void reportEvent(int code) {
        // The code is passed as the event's text argument, so code 12 is reported as "12" under
        // the name "event".
        StatService.trackCustomEvent(SGApplication.getAppContext(), "event", String.valueOf(code));
    }

    /**
     * Same event as reportEvent; both names end in one trackCustomEvent call.
     */
    public static void logEvent(int code) {
        reportEvent(code);
    }

    public static void onPageOpened(int code) {
        StatService.trackCustomEvent(SGApplication.getAppContext(), "page", String.valueOf(code));
    }

    /**
     * Pages driven by JavaScript have no number of their own, so they are reported under "page"
     * with the fixed argument "js".
     */
    public static void onJsPageOpened() {
        StatService.trackCustomEvent(SGApplication.getAppContext(), "page", "js");
    }

    public static void trackChat(int groupType) {
        StatService.trackCustomEvent(SGApplication.getAppContext(), "chat", String.valueOf(groupType));
    }

    /**
     * Payment actions get their own event name, so they can be counted apart from the general
     * "event" codes.
     */
    public static void trackPay(int code) {
        StatService.trackCustomEvent(SGApplication.getAppContext(), "pay", String.valueOf(code));
    }

    public static void trackQuickItem(int id) {
        StatService.trackCustomEvent(SGApplication.getAppContext(), "quick", String.valueOf(id));
    }

    /**
     * The setters add nothing to a direct assignment; they give callers one named place to change
     * each piece of tab state.
     */
    public static void setMessageState(int state) {
        messageState = state;
    }

    public static void setActivityMessageState(int state) {
        activityMessageState = state;
    }

    public static void setPersonMessageState(int state) {
        personMessageState = state;
    }

    public static void selectTab(int tab) {
        selectedTab = tab;
    }

    public static void setFlag(int value) {
        flag = value;
    }
}
