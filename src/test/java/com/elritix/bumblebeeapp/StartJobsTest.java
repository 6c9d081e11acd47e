package com.elritix.bumblebeeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.DragEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.elritix.bumblebeeapp.activities.ChatActivity;
import com.elritix.bumblebeeapp.activities.GuideActivity;
import com.elritix.bumblebeeapp.activities.MainActivity;
import com.elritix.bumblebeeapp.activities.NewLoginActivity;
import com.elritix.bumblebeeapp.activities.SplashActivity;
import com.elritix.bumblebeeapp.activities.account.TokenLoginPwActivity;
import com.elritix.bumblebeeapp.activities.h5.ActivityActivity;
import com.elritix.bumblebeeapp.activities.h5.HaiTaoListActivity;
import com.elritix.bumblebeeapp.activities.redpacket.MyPacketActivity;
import com.elritix.bumblebeeapp.application.AppManager;
import com.elritix.bumblebeeapp.beans.QuickBean;
import com.elritix.bumblebeeapp.beans.events.QuickMsgEvent;
import com.elritix.bumblebeeapp.beans.events.TabChatEvent;
import com.elritix.bumblebeeapp.broadcasts.NetStateReceiver;
import com.elritix.bumblebeeapp.eventbus.EventBus;
import com.elritix.bumblebeeapp.fragments.tab.ActivityFragment;
import com.elritix.bumblebeeapp.fragments.tab.HaitaoFragment;
import com.elritix.bumblebeeapp.fragments.tab.HomeFragment;
import com.elritix.bumblebeeapp.fragments.tab.PersonFragment2;
import com.elritix.bumblebeeapp.http.ApiServiceFactory;
import com.elritix.bumblebeeapp.http.results.UserInfoResult;
import com.elritix.bumblebeeapp.util.PreferenceHelper;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;

import backend.Backend;

/**
 * The start of the program (splash, guide, main screen and its tabs, the home grid), the token
 * login, the push receiver and the offline state, driven as a user or the system does.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @Before
    public void backend() {
        Backend.start();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 800; i++) {
            idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out waiting for " + what);
    }

    /** The screen from starts (waiting for it), checked to be screen. */
    private static Intent started(final Activity from, Class<? extends Activity> screen) throws Exception {
        waitUntil(screen.getSimpleName(), new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    private static Object page(MainActivity main) {
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) main.findViewById(R.id.viewPager);
        android.support.v4.app.Fragment f = ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter())
                .getItem(pager.getCurrentItem());
        return f.isAdded() && f.getView() != null ? f : null;
    }

    private static UserInfoResult register() {
        String phone = String.format("159%08d", new Random().nextInt(100000000));
        return ApiServiceFactory.getBasicApi().register(phone, "device", "123456", "小红").toBlocking().first().getData();
    }

    // A fresh install goes from the splash to the guide when the 4 s timer ends; the
    // quick-entry catalogue is seeded into xUtils.db meanwhile.
    @Test
    public void firstRunSplashWaitsThenOpensGuideAndSeedsQuickEntries() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        assertNull(shadowOf(splash).peekNextStartedActivity());
        started(splash, GuideActivity.class);
        assertTrue(splash.isFinishing());
        assertEquals(15052810, PreferenceHelper.getVersionCode());

        DbUtils db = DbUtils.create(RuntimeEnvironment.getApplication());
        List<QuickBean> quick = db.findAll(Selector.from(QuickBean.class).orderBy("sort", false));
        db.close();
        // the server's category list of its config
        assertEquals(10, quick.size());
        assertEquals("海淘代买", quick.get(0).getTitle());
        assertEquals("category/1.png", quick.get(0).getImg());
    }

    // Once the guide was seen, skip goes straight to the main screen.
    @Test
    public void skipOpensMainOnceGuideSeen() throws Exception {
        PreferenceHelper.putBoolean2("guide", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.skip).performClick();
        idle();
        started(splash, MainActivity.class);
    }

    // The config's promotion shows on the splash with the skip button; a tap on it opens
    // the promotion page from the main screen.
    @Test
    public void splashPromotionOpensItsPage() throws Exception {
        Backend.promote("promotion/1.png", "http://haitao.shopping-app.example/haitao/html/sale.html");
        // main screens of earlier tests still listen; a new sticky subject leaves them out
        EventBus.removeStickyEvent(com.elritix.bumblebeeapp.beans.events.ActivityEvent.class);
        PreferenceHelper.putBoolean2("guide", true);
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil("promotion", new Callable<Boolean>() {
            public Boolean call() {
                return splash.findViewById(R.id.skip).getVisibility() == View.VISIBLE;
            }
        });
        splash.findViewById(R.id.splash).performClick();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started(splash, MainActivity.class)).setup().get();
        assertEquals("http://haitao.shopping-app.example/haitao/html/sale.html", started(main, ActivityActivity.class).getStringExtra("url"));
    }

    // The guide's start button opens the main screen and the guide is not shown again.
    @Test
    public void guideStartOpensMainAndIsRemembered() throws Exception {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertEquals(3, ((android.support.v4.view.ViewPager) guide.findViewById(R.id.viewPager)).getAdapter().getCount());
        guide.findViewById(R.id.start).performClick();
        idle();
        started(guide, MainActivity.class);
        assertTrue(PreferenceHelper.getBoolean2("guide"));
    }

    // Each tab opens its page; the personal centre hides the title bar.
    @Test
    public void tabsOpenTheirPages() throws Exception {
        MainActivity main = main();
        assertTrue(page(main) instanceof HaitaoFragment);
        main.findViewById(R.id.tab_chat).performClick();
        idle();
        assertTrue(page(main) instanceof ActivityFragment);
        assertEquals("活动", ((TextView) main.findViewById(R.id.title)).getText().toString());
        main.findViewById(R.id.tab_home).performClick();
        idle();
        assertTrue(page(main) instanceof PersonFragment2);
        assertEquals(View.GONE, main.findViewById(R.id.bar).getVisibility());
        main.findViewById(R.id.tab_haitao).performClick();
        idle();
        assertTrue(page(main) instanceof HaitaoFragment);
        assertEquals(View.VISIBLE, main.findViewById(R.id.bar).getVisibility());
    }

    // Login gate of the chat tab: logged out, it opens the login screen and the pager stays.
    @Test
    public void chatTabLoggedOutOpensLogin() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.tab_activity).performClick();
        idle();
        Intent login = started(main, NewLoginActivity.class);
        assertEquals(2, login.getIntExtra("position", -1));
        assertEquals("MainActivity", login.getStringExtra("className"));
        assertTrue(page(main) instanceof HaitaoFragment);
        // back leaves the login screen
        NewLoginActivity screen = Robolectric.buildActivity(NewLoginActivity.class, login).setup().get();
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    // Login gate: a token login without a password set asks for the password first.
    @Test
    public void chatTabWithoutPasswordAsksForIt() throws Exception {
        PreferenceHelper.setUserToken("token");
        PreferenceHelper.setPassword(2);
        PreferenceHelper.setLoginType(1);
        MainActivity main = main();
        main.findViewById(R.id.tab_activity).performClick();
        idle();
        started(main, TokenLoginPwActivity.class);
    }

    // Back pressed once only warns; twice within a second closes the app.
    @Test
    public void backTwiceExits() throws Exception {
        MainActivity main = main();
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals("再按一次退出!", ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    // Unread badge: the assistant's unread count shows on the chat tab; a signed-in user's tap
    // opens the chat and clears it.
    @Test
    public void unreadBadgeClearsWhenChatOpens() throws Exception {
        PreferenceHelper.setUserToken("token");
        PreferenceHelper.setPassword(1);
        com.elritix.bumblebeeapp.beans.events.MsgTypeEvent counts = new com.elritix.bumblebeeapp.beans.events.MsgTypeEvent();
        counts.get(1).count = 3;
        EventBus.postStickyEvent(counts, com.elritix.bumblebeeapp.beans.events.MsgTypeEvent.class);
        MainActivity main = main();
        // the badge on the chat tab (the home page's assistant row has one with the same id)
        TextView badge = (TextView) ((View) main.findViewById(R.id.tab_activity).getParent()).findViewById(R.id.messagecount);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", badge.getText().toString());
        main.findViewById(R.id.tab_activity).performClick();
        idle();
        assertEquals(1, started(main, ChatActivity.class).getIntExtra("groupType", -1));
        assertEquals(View.GONE, badge.getVisibility());
        assertEquals(0, counts.get(1).count);
        // back from the chat, the tab opens it again
        main.findViewById(R.id.tab_activity).performClick();
        idle();
        started(main, ChatActivity.class);
    }

    private static HomeFragment homePage(MainActivity main) throws Exception {
        // what the login screen posts after a login started from the chat tab
        EventBus.postEvent(new TabChatEvent(2), TabChatEvent.class);
        idle();
        started(main, ChatActivity.class);
        return (HomeFragment) page(main);
    }

    /** The start with the guide seen, until the config's ten quick entries are stored; they come by sort. */
    public static List<QuickBean> startUntilQuickEntries() throws Exception {
        PreferenceHelper.putBoolean2("guide", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.skip).performClick();
        final List<List<QuickBean>> quick = new ArrayList<>();
        waitUntil("quick entries", new Callable<Boolean>() {
            public Boolean call() throws Exception {
                DbUtils db = DbUtils.create(RuntimeEnvironment.getApplication());
                quick.add(0, db.findAll(Selector.from(QuickBean.class).orderBy("sort", false)));
                db.close();
                return quick.get(0) != null && quick.get(0).size() == 10;
            }
        });
        return quick.get(0);
    }

    // After a login from the chat tab the assistant's home page shows the quick entries;
    // dragging an entry to another place keeps the new order in quickTable.
    @Test
    public void quickEntryDragKeepsOrder() throws Exception {
        startUntilQuickEntries();
        MainActivity main = main();
        HomeFragment home = homePage(main);
        GridView grid = (GridView) home.getView().findViewById(R.id.gv);
        assertEquals(10, grid.getAdapter().getCount());

        View first = grid.getChildAt(0);
        View third = grid.getChildAt(2);
        grid.getOnItemLongClickListener().onItemLongClick(grid, first, 0, 0);
        grid.dispatchDragEvent(drag(DragEvent.ACTION_DRAG_STARTED, first));
        grid.dispatchDragEvent(drag(DragEvent.ACTION_DRAG_LOCATION, third));
        grid.dispatchDragEvent(drag(DragEvent.ACTION_DROP, third));
        grid.dispatchDragEvent(drag(DragEvent.ACTION_DRAG_ENDED, third));
        idle();

        DbUtils db = DbUtils.create(RuntimeEnvironment.getApplication());
        List<QuickBean> quick = db.findAll(Selector.from(QuickBean.class).orderBy("sort", false));
        db.close();
        assertEquals("护肤咨询", quick.get(0).getTitle());
        assertEquals("手机充值", quick.get(1).getTitle());
        assertEquals("海淘代买", quick.get(2).getTitle());
    }

    private static DragEvent drag(int action, View over) {
        return DragEventBuilder.newBuilder().setAction(action)
                .setX(over.getLeft() + over.getWidth() / 2f).setY(over.getTop() + over.getHeight() / 2f).build();
    }

    // A chat entry of the grid opens the assistant's chat with its text filled in.
    @Test
    public void quickEntryOpensChatWithItsText() throws Exception {
        startUntilQuickEntries();
        MainActivity main = main();
        HomeFragment home = homePage(main);
        GridView grid = (GridView) home.getView().findViewById(R.id.gv);
        grid.performItemClick(grid.getChildAt(3), 3, 0);
        Intent chat = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(1, chat.getIntExtra("groupType", -1));
        assertEquals("帮我预订快递", EventBus.getStickyEvent(QuickMsgEvent.class).msg);
    }

    // With a token saved by an earlier session, the launch signs in by token: the user, the
    // chat login and the upload token follow.
    @Test
    public void launchSignsInWithSavedToken() throws Exception {
        final UserInfoResult user = register();
        PreferenceHelper.setUserId(user.id);
        PreferenceHelper.setUserToken(user.token);
        PreferenceHelper.setQiniuToken(null);
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitUntil("upload token", new Callable<Boolean>() {
            public Boolean call() {
                String token = PreferenceHelper.getQiniuToken();
                return token != null && !token.isEmpty();
            }
        });
        assertEquals(user.phone, PreferenceHelper.getUserInfo().phone);
        assertEquals(user.phone, PreferenceHelper.getUserPhone());
    }

    // A token the backend no longer knows (error 0015) signs the user out locally.
    @Test
    public void launchWithStaleTokenSignsOut() throws Exception {
        UserInfoResult user = register();
        PreferenceHelper.setUserId(user.id);
        PreferenceHelper.setUserToken("stale");
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitUntil("sign-out", new Callable<Boolean>() {
            public Boolean call() {
                return PreferenceHelper.getUserToken() == null || PreferenceHelper.getUserToken().isEmpty();
            }
        });
        assertEquals(0L, PreferenceHelper.getUserId());
    }

    private static Intent push(int action) {
        return new Intent("com.igexin.sdk.action.bumblebeeapp").setPackage("com.elritix.bumblebeeapp")
                .putExtra("action", action).putExtra("taskid", "t1").putExtra("messageid", "m1");
    }

    private static Intent notified(String payload) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(push(10001).putExtra("payload", payload.getBytes()));
        idle();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> all = shadowOf(nm).getAllNotifications();
        assertEquals(1, all.size());
        return shadowOf(all.get(0).contentIntent).getSavedIntent();
    }

    // A push for a Haitao page notifies; tapping it opens the page with its url.
    @Test
    public void pushForGoodsOpensShopPage() {
        Intent target = notified("{\"target\":\"htGoodDetail\",\"url\":\"http://haitao.shopping-app.example/haitao/html/detail.html?id=3\",\"title\":\"新品\",\"text\":\"到货了\",\"share\":1}");
        assertEquals(HaiTaoListActivity.class.getName(), target.getComponent().getClassName());
        assertEquals("http://haitao.shopping-app.example/haitao/html/detail.html?id=3", target.getStringExtra("url"));
        assertEquals(1, target.getIntExtra("share", 0));
    }

    // A push about red packets opens 我的红包.
    @Test
    public void pushForRedPacketsOpensMyPackets() {
        Intent target = notified("{\"target\":\"redBagList\",\"title\":\"红包\",\"text\":\"你有新红包\"}");
        assertEquals(MyPacketActivity.class.getName(), target.getComponent().getClassName());
    }

    // A push with no target, or one the app does not know, notifies nothing.
    @Test
    public void pushWithoutKnownTargetNotifiesNothing() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(push(10001).putExtra("payload", "{\"title\":\"红包\"}".getBytes()));
        app.sendBroadcast(push(10001).putExtra("payload", "{\"target\":\"coupon\",\"title\":\"红包\"}".getBytes()));
        idle();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
    }

    // The client id the push service gives is kept and sent with the token login.
    @Test
    public void pushClientIdIsKept() {
        RuntimeEnvironment.getApplication().sendBroadcast(push(10002).putExtra("clientid", "cid-42"));
        idle();
        assertEquals("cid-42", PreferenceHelper.getClientId());
    }

    // Without a network, API errors read 网络未连接 (here: logging in from the chat tab).
    @Test
    public void offlineLoginSaysNotConnected() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        try {
            shadowOf(cm).setActiveNetworkInfo(null);
            new NetStateReceiver().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            assertTrue(AppManager.getNetState() < 0);
            proxyToClosedPort();

            MainActivity main = main();
            main.findViewById(R.id.tab_activity).performClick();
            idle();
            final NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class,
                    started(main, NewLoginActivity.class)).setup().get();
            ((TextView) login.findViewById(R.id.et_member_account)).setText("15900000000");
            ((TextView) login.findViewById(R.id.et_member_password)).setText("123456");
            login.findViewById(R.id.btn_login).performClick();
            waitUntil("error toast", new Callable<Boolean>() {
                public Boolean call() {
                    return "网络未连接".equals(ShadowToast.getTextOfLatestToast());
                }
            });
        } finally {
            shadowOf(cm).setActiveNetworkInfo(online);
            new NetStateReceiver().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            com.squareup.okhttp.ConnectionPool.getDefault().evictAll();
            Backend.start();
        }
        assertTrue(AppManager.getNetState() >= 0);
    }

    /** The network really is gone: nothing answers, not even the connections kept open. */
    public static void proxyToClosedPort() throws IOException {
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        com.squareup.okhttp.ConnectionPool.getDefault().evictAll();
    }

    /**
     * The start from the launcher (the guide seen, skip pressed) on the given active network, until the main
     * screen's update check has ended and what it posted has run.
     */
    private static MainActivity startFromLauncherOn(int networkType) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, networkType, 0, true, NetworkInfo.State.CONNECTED));
        PreferenceHelper.putBoolean2("guide", true);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        String launcherClass = app.getPackageManager().queryIntentActivities(launcher, 0).get(0).activityInfo.name;
        Activity splash = Robolectric.buildActivity(Class.forName(launcherClass).asSubclass(Activity.class),
                launcher.setClassName(app, launcherClass)).setup().get();
        splash.findViewById(R.id.skip).performClick();
        idle();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started(splash, MainActivity.class)).setup().get();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if ("UmengUpdateAgent".equals(thread.getName())) {
                thread.join(10000);
            }
        }
        idle();
        return main;
    }

    // On Wi-Fi, with a newer version published, the start prompts for it with its log; "update" hands
    // its download to the system.
    @Test
    public void updateCheckOnWifiPromptsNewerVersion() throws Exception {
        Backend.publishVersion(15052811, "1.1", "修复了聊天里图片发不出去的问题", "http://update.app-updates.example/bumblebee-1.1.apk");
        MainActivity main = startFromLauncherOn(ConnectivityManager.TYPE_WIFI);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        assertEquals("发现新版本 1.1", shadowOf(prompt).getTitle().toString());
        assertEquals("修复了聊天里图片发不出去的问题", shadowOf(prompt).getMessage().toString());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://update.app-updates.example/bumblebee-1.1.apk", download.getDataString());
    }

    // No prompt when the published version is the installed one, nor on mobile data (no check there).
    @Test
    public void updateCheckPromptsNothingWithoutNewerVersionOrOffWifi() throws Exception {
        Backend.publishVersion(15052810, "1.0", "当前版本", "http://update.app-updates.example/bumblebee-1.0.apk");
        startFromLauncherOn(ConnectivityManager.TYPE_WIFI);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        Backend.publishVersion(15052811, "1.1", "新版本", "http://update.app-updates.example/bumblebee-1.1.apk");
        startFromLauncherOn(ConnectivityManager.TYPE_MOBILE);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
