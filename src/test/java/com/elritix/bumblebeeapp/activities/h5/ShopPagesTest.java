/*
 * Drives the shop web screens under Robolectric: the two shop tabs of the main screen, the list
 * page, the promotion page, the plain link and assistant containers, and the app-share screen. A
 * WebView here runs no page script, so each test fetches the object registered as jsObj and calls
 * its methods the way page script would. It then checks one of three things: the WebView's last
 * loaded URL, the next Intent the activity started, or the requests collected in
 * WeChatApp.received and WeiboApp.received. startBackend runs once per class; before every test,
 * setUp clears both request lists, re-announces the network state and reports a two-activity task.
 */
package com.elritix.bumblebeeapp.activities.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.activities.ChatActivity;
import com.elritix.bumblebeeapp.activities.MainActivity;
import com.elritix.bumblebeeapp.activities.MyShareAcitivity;
import com.elritix.bumblebeeapp.activities.NewLoginActivity;
import com.elritix.bumblebeeapp.activities.person.AddNewAddressActivity;
import com.elritix.bumblebeeapp.activities.person.AddressManagerActivity;
import com.elritix.bumblebeeapp.application.AppManager;
import com.elritix.bumblebeeapp.beans.UserInfoBean;
import com.elritix.bumblebeeapp.beans.events.ActivityEvent;
import com.elritix.bumblebeeapp.beans.events.QuickMsgEvent;
import com.elritix.bumblebeeapp.broadcasts.NetStateReceiver;
import com.elritix.bumblebeeapp.eventbus.EventBus;
import com.elritix.bumblebeeapp.fragments.tab.ActivityFragment;
import com.elritix.bumblebeeapp.fragments.tab.HaitaoFragment;
import com.elritix.bumblebeeapp.fragments.tab.PersonFragment2;
import com.elritix.bumblebeeapp.http.results.AddressSearchResultBean;
import com.elritix.bumblebeeapp.js.JsActivityCallJava;
import com.elritix.bumblebeeapp.js.JsCallJava;
import com.elritix.bumblebeeapp.js.JsHaiTaoCallJava;
import com.elritix.bumblebeeapp.util.JsonUtils;
import com.elritix.bumblebeeapp.util.PreferenceHelper;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboApp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WeChatApp;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import backend.Backend;

/**
 * Shop web pages, the page containers of chat links and assistant profiles
 * and sharing the app. A WebView runs no page script here, so each test calls the
 * jsObj bridge as the page would and reads what the WebView was asked to load.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopPagesTest {

    /**
     * Every asserted page URL is this prefix plus a path. The tab assertions only pass if the app
     * builds its shop pages on the same host.
     */
    static final String HAITAO = "http://haitao.shopping-app.example";

    @BeforeClass
    public static void startBackend() {
        // Runs once, before any test in the class builds an activity.
        Backend.start();
    }

    @Before
    public void setUp() {
        // The lists are static and outlive a test. Clearing them lets each test read its own first
        // request at index 0.
        WeChatApp.received.clear();
        WeiboApp.received.clear();
        // Called on every test so the app's receiver reads the network again. Otherwise the
        // offline test's state could carry over.
        setOnline(true);
        // the screen is one of two in the task, so finishing it does not reopen the main screen
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.numActivities = 2;
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        // With this list as the running tasks, the screen sees two activities in its task.
        shadowOf(am).setTasks(Collections.singletonList(task));
    }

    /**
     * Going offline removes the active network info; going online leaves whatever the shadow
     * reports. Either way the receiver is then told that connectivity changed.
     */
    static void setOnline(boolean online) {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!online) {
            shadowOf(cm).setActiveNetworkInfo(null);
        }
        // delivered straight to the app's receiver: the Application of a later test in this JVM
        // does not register it again (AppManager is built once)
        new NetStateReceiver().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Runs anything the receiver posted before the caller reads AppManager.getNetState().
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes the session straight into preferences and makes no backend call. A non-null token is
     * what checkLogin later treats as signed in.
     */
    static void logIn() {
        PreferenceHelper.setUserId(7L);
        PreferenceHelper.setUserToken("token-7");
        PreferenceHelper.setPassword(1);
    }

    static MainActivity startMain() {
        // setup() takes the activity through create, start, resume and visible, so the tab
        // fragments exist when fragment() searches for them.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains work posted during startup, such as fragment attachment and the first page loads,
        // before tests read the WebViews.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Returns the first fragment of the given class found among the main screen's fragments. It
     * fails with that class's name rather than returning null, so a missing tab shows up at once.
     */
    static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not in the main pager");
    }

    static WebView webView(Fragment f) {
        // Both tabs use the same view id, so the lookup must start from the fragment's own view to
        // get the right WebView. getView() is only non-null once the fragment's view exists, which
        // startMain ensures.
        return (WebView) f.getView().findViewById(R.id.wev_find);
    }

    static HaiTaoListActivity openPage(String url, int share) {
        // Uses the same extra keys that openDetail's Intent carries, so a page opened here starts
        // like one opened from a tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HaiTaoListActivity.class)
                .putExtra("url", url).putExtra("share", share);
        return Robolectric.buildActivity(HaiTaoListActivity.class, intent).setup().get();
    }

    static JsHaiTaoCallJava bridge(H5BaseActivity page) {
        // The cast throws if the list page registered a different bridge type under jsObj.
        return (JsHaiTaoCallJava) shadowOf(page.wevFind).getJavascriptInterface("jsObj");
    }

    static Intent nextStarted(Activity activity) {
        // getNextStartedActivity removes the Intent it returns from the queue. Two calls therefore
        // see two successive starts, and an empty queue fails here with a message.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen was opened", next);
        return next;
    }

    // The two shop tabs load their pages and a page's openDetail opens the list screen
    @Test
    public void shopTabsLoadTheirPagesAndOpenDetail() {
        MainActivity main = startMain();
        WebView home = webView(fragment(main, HaitaoFragment.class));
        WebView sale = webView(fragment(main, ActivityFragment.class));
        // Both tabs start loading their pages during startup, without any user action.
        assertEquals(HAITAO + "/haitao/html/index.html", shadowOf(home).getLastLoadedUrl());
        assertEquals(HAITAO + "/haitao/html/sale.html", shadowOf(sale).getLastLoadedUrl());

        ((JsCallJava) shadowOf(home).getJavascriptInterface("jsObj")).openDetail(HAITAO + "/haitao/html/list.html?c=1", 1);
        Intent detail = nextStarted(main);
        assertEquals(HaiTaoListActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(HAITAO + "/haitao/html/list.html?c=1", detail.getStringExtra("url"));
        assertEquals(1, detail.getIntExtra("share", -1));

        ((JsCallJava) shadowOf(sale).getJavascriptInterface("jsObj")).openDetail(HAITAO + "/haitao/html/topic.html", 0);
        assertEquals(HAITAO + "/haitao/html/topic.html", nextStarted(main).getStringExtra("url"));

        // Builds the list screen from the exact Intent the tab started, as the system would.
        HaiTaoListActivity page = Robolectric.buildActivity(HaiTaoListActivity.class, detail).setup().get();
        assertEquals(HAITAO + "/haitao/html/list.html?c=1", shadowOf(page.wevFind).getLastLoadedUrl());
        // Share 1 shows the share icon. pageReadsUserAndDeviceInfo opens with 0 and expects it
        // INVISIBLE.
        assertEquals(View.VISIBLE, page.rightView.getVisibility());
    }

    // The page reads the signed-in user and the device as JSON
    @Test
    public void pageReadsUserAndDeviceInfo() {
        UserInfoBean user = new UserInfoBean();
        user.id = 7L;
        user.nickname = "小蜜蜂";
        user.phone = "13800000007";
        // Sticky, so the page can read the user even though it is built after the post.
        // getUserInfo is expected to serialize these fields.
        EventBus.postStickyEvent(user, UserInfoBean.class);

        HaiTaoListActivity page = openPage(HAITAO + "/haitao/html/detail.html?id=3", 0);
        String json = bridge(page).getUserInfo();
        assertTrue(json, json.contains("\"nickname\":\"小蜜蜂\""));
        assertTrue(json, json.contains("\"phone\":\"13800000007\""));
        // Only checks that the device info comes back as a JSON object.
        assertTrue(bridge(page).getDeviceInfo().startsWith("{"));
        assertEquals(View.INVISIBLE, page.rightView.getVisibility());
    }

    // The page's address buttons open the address screens; a picked address goes back to the page
    @Test
    public void addAddressHandsPickedAddressToPage() {
        HaiTaoListActivity page = openPage(HAITAO + "/haitao/html/confirm.html", 0);
        // "0" opens the new-address form with viewType 2; "1" opens the manager with type 1 so the
        // user can pick an address.
        bridge(page).addAddress("0");
        Intent add = nextStarted(page);
        assertEquals(AddNewAddressActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(2, add.getIntExtra("viewType", -1));

        bridge(page).addAddress("1");
        Intent pick = nextStarted(page);
        assertEquals(AddressManagerActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(1, pick.getIntExtra("type", -1));
        AddressSearchResultBean chosen = JsonUtils.fromJson("{\"id\":5,\"recipient\":\"王芳\",\"address\":\"人民路1号\"}", AddressSearchResultBean.class);
        // receiveResult calls the page's onActivityResult. The page then hands the address to page
        // script by loading a javascript:getDefaultAddress(...) URL built from its JSON.
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data", chosen));
        String js = shadowOf(page.wevFind).getLastLoadedUrl();
        assertTrue(js, js.startsWith("javascript:getDefaultAddress({"));
        assertTrue(js, js.contains("\"recipient\":\"王芳\""));
    }

    // A page asking for login while signed out opens the login screen
    @Test
    public void checkLoginOpensLoginWhenSignedOut() {
        // A null token is the signed-out state.
        PreferenceHelper.setUserToken(null);
        HaiTaoListActivity page = openPage(HAITAO + "/haitao/html/cart.html", 0);
        bridge(page).checkLogin();
        assertEquals(NewLoginActivity.class.getName(), nextStarted(page).getComponent().getClassName());

        logIn();
        bridge(page).checkLogin();
        // The earlier nextStarted emptied the queue. A null here therefore proves the signed-in
        // checkLogin started nothing.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    // Type 1 opens the text as a page, any other type asks that assistant; the page closes
    @Test
    public void sendDiscoveryTextOpensPageOrAsksAssistant() {
        HaiTaoListActivity page = openPage(HAITAO + "/haitao/html/discovery.html", 0);
        // Type 1 treats the text as a page URL.
        bridge(page).sendDiscoveryText(HAITAO + "/haitao/html/topic.html?id=9", 1);
        Intent topic = nextStarted(page);
        assertEquals(HaiTaoListActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals(HAITAO + "/haitao/html/topic.html?id=9", topic.getStringExtra("url"));
        // The page finishes after starting the next screen, so a second page is needed for the
        // other case.
        assertTrue(page.isFinishing());

        HaiTaoListActivity second = openPage(HAITAO + "/haitao/html/discovery.html", 0);
        // Any other type opens the chat with that type as groupType. The text travels as a sticky
        // QuickMsgEvent, not as an Intent extra.
        bridge(second).sendDiscoveryText("这款面霜适合什么肤质？", 2);
        Intent chat = nextStarted(second);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(2, chat.getIntExtra("groupType", -1));
        assertEquals("这款面霜适合什么肤质？", EventBus.getStickyEvent(QuickMsgEvent.class).msg);
        assertTrue(second.isFinishing());
    }

    // The share icon asks the page, the page calls share, the dialog sends to WeChat and Weibo
    @Test
    public void shareSendsPageLinkToWeChatAndWeibo() {
        String url = HAITAO + "/haitao/html/detail.html?id=5";
        HaiTaoListActivity page = openPage(url, 1);
        // The share icon does not share by itself; it asks page script by loading
        // javascript:toShare().
        page.rightView.performClick();
        assertEquals("javascript:toShare()", shadowOf(page.wevFind).getLastLoadedUrl());

        // The third argument is null; the dialog is expected to open anyway.
        bridge(page).share("限时特价面霜", "海外直采", null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ll_share_circle).performClick();
        SendMessageToWX.Req req = (SendMessageToWX.Req) WeChatApp.received.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals("限时特价面霜", req.message.title);
        // The shared link is the page's own URL, not anything passed to share. The thumbnail must
        // be non-empty.
        assertEquals(url, ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertTrue(req.message.thumbData.length > 0);

        // share is called again so the Weibo button is clicked on a fresh dialog.
        bridge(page).share("限时特价面霜", "海外直采", null);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_weibo).performClick();
        SendMultiMessageToWeiboRequest weibo = (SendMultiMessageToWeiboRequest) WeiboApp.received.get(0);
        assertEquals(url, weibo.multiMessage.mediaObject.actionUrl);
        assertEquals("限时特价面霜", weibo.multiMessage.mediaObject.title);
        // For Weibo, the first share argument becomes the title and the second the text.
        assertEquals("海外直采", weibo.multiMessage.textObject.text);
    }

    // The favourites cell of the person tab opens myLike.html
    @Test
    public void favouritesOpenMyLikePage() {
        // The session is set before the main screen is built, so the person tab is created signed
        // in.
        logIn();
        MainActivity main = startMain();
        GridView grid = (GridView) fragment(main, PersonFragment2.class).getView().findViewById(R.id.gridView);
        // getView builds a fresh cell that is not attached to the grid, so only the cell's own
        // click listener can open the page, not the grid's item listener.
        grid.getAdapter().getView(2, null, grid).performClick();
        Intent like = nextStarted(main);
        assertEquals(HaiTaoListActivity.class.getName(), like.getComponent().getClassName());
        assertEquals(HAITAO + "/haitao/html/myLike.html", like.getStringExtra("url"));
    }

    // The splash banner's link opens the promotion page, whose bridge opens nested pages
    @Test
    public void splashBannerOpensPromotionPage() {
        String link = HAITAO + "/haitao/html/activity.html?id=2";
        // Posted before the main screen exists, so the screen finds the event at startup and opens
        // the promotion screen.
        EventBus.postStickyEvent(new ActivityEvent(link), ActivityEvent.class);
        MainActivity main = startMain();
        Intent open = nextStarted(main);
        assertEquals(ActivityActivity.class.getName(), open.getComponent().getClassName());

        ActivityActivity promo = Robolectric.buildActivity(ActivityActivity.class, open).setup().get();
        assertEquals(link, shadowOf(promo.wevFind).getLastLoadedUrl());
        JsActivityCallJava js = (JsActivityCallJava) shadowOf(promo.wevFind).getJavascriptInterface("jsObj");
        // The promotion bridge opens nested pages as ActivityActivity rather than the list screen,
        // and passes the share value on.
        js.openDetail(HAITAO + "/haitao/html/activity.html?id=3", 1);
        Intent nested = nextStarted(promo);
        assertEquals(ActivityActivity.class.getName(), nested.getComponent().getClassName());
        assertEquals(1, nested.getIntExtra("share", -1));

        js.sendDiscoveryText("双十一有什么活动？", 3);
        // As on the list page, the type becomes the chat's groupType.
        assertEquals(3, nextStarted(promo).getIntExtra("groupType", -1));
    }

    // A page that fails to load offline is replaced by the bundled error page
    @Test
    public void offlinePagesShowAssetErrorPage() throws Exception {
        setOnline(false);
        // The offline broadcast must leave a negative state in AppManager before the tab loads.
        assertTrue(AppManager.getNetState() < 0);
        MainActivity main = startMain();
        WebView home = webView(fragment(main, HaitaoFragment.class));
        WebViewClient client = shadowOf(home).getWebViewClient();
        // No real load happens, so the error callback is called by hand with the failing page's
        // URL.
        client.onReceivedError(home, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_INTERNET_DISCONNECTED", HAITAO + "/haitao/html/index.html");
        // The client is expected to replace the failed page with the bundled error page.
        assertEquals("file:///android_asset/error/error.html", shadowOf(home).getLastLoadedUrl());

        HaiTaoListActivity page = openPage(HAITAO + "/haitao/html/list.html", 0);
        shadowOf(page.wevFind).getWebViewClient().onReceivedError(page.wevFind, WebViewClient.ERROR_HOST_LOOKUP, "", HAITAO + "/haitao/html/list.html");
        assertEquals("file:///android_asset/error/error.html", shadowOf(page.wevFind).getLastLoadedUrl());
    }

    // Chat links and the assistant's profile open in plain containers without a bridge
    @Test
    public void linkAndAssistantPagesOpenWithoutBridge() {
        String link = "http://www.example.com/news";
        OutWebActivity out = Robolectric.buildActivity(OutWebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OutWebActivity.class).putExtra("url", link)).setup().get();
        assertEquals(link, shadowOf(out.wevFind).getLastLoadedUrl());
        // A plain container must not give arbitrary link pages the jsObj bridge.
        assertNull(shadowOf(out.wevFind).getJavascriptInterface("jsObj"));

        String profile = "http://basic.app.example/AppBasic/assistant/index.html?assistantId=4&name=小美";
        AssistantDetailActivity assistant = Robolectric.buildActivity(AssistantDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AssistantDetailActivity.class).putExtra("url", profile)).setup().get();
        assertEquals(profile, shadowOf(assistant.wevFind).getLastLoadedUrl());
        // The left button of the title bar closes the profile screen.
        assistant.customCommonBar.getLeftView().performClick();
        assertTrue(assistant.isFinishing());
    }

    // The three buttons of the share screen reach WeChat friends, Moments and Weibo
    @Test
    public void shareAppReachesWeChatAndWeibo() {
        MyShareAcitivity share = Robolectric.buildActivity(MyShareAcitivity.class).setup().get();
        share.findViewById(R.id.lay_wetchat).performClick();
        share.findViewById(R.id.lay_friend).performClick();
        share.findViewById(R.id.lay_sina).performClick();

        // The friends and Moments buttons each send one request, in click order; the Weibo button
        // sends none to WeChat.
        assertEquals(2, WeChatApp.received.size());
        SendMessageToWX.Req friend = (SendMessageToWX.Req) WeChatApp.received.get(0);
        SendMessageToWX.Req moments = (SendMessageToWX.Req) WeChatApp.received.get(1);
        assertEquals(SendMessageToWX.Req.WXSceneSession, friend.scene);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, moments.scene);
        // The app-share screen sends a fixed download link rather than a page URL.
        assertEquals("http://download.shareapp.example/", ((WXWebpageObject) friend.message.mediaObject).webpageUrl);
        SendMultiMessageToWeiboRequest weibo = (SendMultiMessageToWeiboRequest) WeiboApp.received.get(0);
        assertEquals("http://download.shareapp.example/", weibo.multiMessage.mediaObject.actionUrl);
        // The Weibo request carries an image, not just a link.
        assertTrue(weibo.multiMessage.imageObject.imageData.length > 0);
    }
}
