/*
 * Runs order and payment jobs through real screens against the test backend. Most tests first sign
 * in through signedIn, which reuses RedPacketJobsTest's sign-in, and then read server state back
 * through orders and status, which block on the order API for that signed-in user. Chat cards are
 * reached through chatWith and card. The order list is reached through page. The pay screen is
 * completed by payWithStandIn, which answers the payment screen's request and feeds the result
 * back the way the system would. waitUntil polls every asynchronous outcome, so a condition that
 * never holds ends the test through waitUntil instead of through an assertion.
 */
package com.elritix.bumblebeeapp.activities;

import static com.elritix.bumblebeeapp.activities.AccountTestDriver.click;
import static com.elritix.bumblebeeapp.activities.AccountTestDriver.follow;
import static com.elritix.bumblebeeapp.activities.AccountTestDriver.idle;
import static com.elritix.bumblebeeapp.activities.AccountTestDriver.open;
import static com.elritix.bumblebeeapp.activities.AccountTestDriver.started;
import static com.elritix.bumblebeeapp.activities.AccountTestDriver.toast;
import static com.elritix.bumblebeeapp.activities.AccountTestDriver.type;
import static com.elritix.bumblebeeapp.activities.AccountTestDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.StartJobsTest;
import com.elritix.bumblebeeapp.activities.h5.HaiTaoListActivity;
import com.elritix.bumblebeeapp.activities.h5.OrderDetailActivity;
import com.elritix.bumblebeeapp.activities.redpacket.UsablePacketActivity;
import com.elritix.bumblebeeapp.beans.QuickBean;
import com.elritix.bumblebeeapp.beans.events.NetStateEvent;
import com.elritix.bumblebeeapp.beans.events.TabChatEvent;
import com.elritix.bumblebeeapp.eventbus.EventBus;
import com.elritix.bumblebeeapp.http.ApiServiceFactory;
import com.elritix.bumblebeeapp.http.results.OrderResultBean;
import com.elritix.bumblebeeapp.js.JsHaiTaoCallJava;
import com.elritix.bumblebeeapp.js.JsOrderDetailCallJava;
import com.elritix.bumblebeeapp.wxapi.WXPayEntryActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

import backend.Backend;

/**
 * Order and payment jobs through the program's screens.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    @BeforeClass
    public static void startBackend() {
        // The backend starts only once for the whole class, so anything it stores can carry from
        // one test to the next.
        Backend.start();
    }

    /**
     * Holds the phone number of the latest sign-in, which signedIn sets for tests that need it to
     * add orders or packets.
     */
    static String phone;

    static String signedIn() throws Exception {
        phone = RedPacketJobsTest.signedIn();
        return phone;
    }

    /**
     * Blocks on the first page of up to 50 orders of the given type for the user that
     * RedPacketJobsTest signed in, and returns only its items.
     */
    static List<OrderResultBean> orders(int type) {
        return ApiServiceFactory.getOrderApi().getOrderList(RedPacketJobsTest.user.token, RedPacketJobsTest.user.id, type, 1, 50)
                .toBlocking().first().getData().items;
    }

    /**
     * Searches the type 0 list for the order id. It returns -1 when the order is absent, so a
     * waitUntil on a status value keeps polling instead of failing.
     */
    static int status(long order) {
        for (OrderResultBean o : orders(0)) {
            if (o.getId() == order) return o.getStatus();
        }
        return -1;
    }

    /** The latest screen that from has started for a result (earlier starts are passed over). */
    static ShadowActivity.IntentForResult forResult(Activity from, Class<? extends Activity> screen) throws Exception {
        // This is a one-element array, so the lambda can store the match and keep it across polls.
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        waitUntil(screen.getSimpleName(), () -> {
            ShadowActivity.IntentForResult next;
            // Starts are taken off the queue in the order they happened. Each non-matching start
            // is consumed and will not be seen by a later call, and the loop stops at the first
            // match.
            while (found[0] == null && (next = shadowOf(from).getNextStartedActivityForResult()) != null) {
                if (screen.getName().equals(next.intent.getComponent().getClassName())) found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Submits the pay screen and hands its charge to the payment SDK stand-in, as the system would. */
    static void payWithStandIn(PayActivity pay, String answer) throws Exception {
        // Submitting must produce a result request for WXPayEntryActivity with request code 1, or
        // forResult times out.
        click(pay, R.id.submit);
        ShadowActivity.IntentForResult charge = forResult(pay, WXPayEntryActivity.class);
        assertEquals(1, charge.requestCode);
        // A null answer queues nothing, which is how the unpaid test gets its cancelled result.
        if (answer != null) WXPayEntryActivity.answerNextPayment(answer);
        // The activity is built with the charge intent and taken through setup. Its result code
        // and result intent are then handed to the pay screen through receiveResult, as
        // onActivityResult would receive them.
        Activity sdk = Robolectric.buildActivity(WXPayEntryActivity.class, charge.intent).setup().get();
        shadowOf(pay).receiveResult(charge.intent, shadowOf(sdk).getResultCode(), shadowOf(sdk).getResultIntent());
        // Running the main looper lets the pay screen finish the work its result handling posted.
        idle();
    }

    /** The program's start up to the assistant's home page, then a tap on one of its quick entries. */
    static ChatActivity chatWith(String entry) throws Exception {
        List<QuickBean> quick = StartJobsTest.startUntilQuickEntries();
        MainActivity main = RedPacketJobsTest.main();
        // Posting TabChatEvent with 2 and idling makes the main screen start ChatActivity. started
        // asserts that this happened before the grid is used.
        EventBus.postEvent(new TabChatEvent(2), TabChatEvent.class);
        idle();
        started(main, ChatActivity.class);
        GridView grid = (GridView) main.findViewById(R.id.gv);
        // Clicks by position, so this relies on the grid children being in the same order as the
        // quick entry list. No match means no click, and then follow decides the result.
        for (int i = 0; i < quick.size(); i++) {
            if (entry.equals(quick.get(i).getTitle())) grid.performItemClick(grid.getChildAt(i), i, 0);
        }
        return follow(main, ChatActivity.class);
    }

    static TextView text(View in, int id) {
        return (TextView) in.findViewById(id);
    }

    /**
     * Scans the visible rows of the chat list for a row whose event_title equals the title and
     * which also contains an order view. If several rows match, the last one in child order is
     * kept, and once found it is not replaced on later polls.
     */
    static View card(ChatActivity chat, String title) throws Exception {
        RecyclerView list = (RecyclerView) chat.findViewById(R.id.chat_list);
        View[] found = new View[1];
        waitUntil("card " + title, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                View title1 = list.getChildAt(i).findViewById(R.id.event_title);
                if (title1 != null && title.equals(text(list.getChildAt(i), R.id.event_title).getText().toString())
                        && list.getChildAt(i).findViewById(R.id.order) != null) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    static void pickFromList(int position) {
        // Uses the latest dialog shown, so this must be called right after the click that opens
        // the action sheet.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = (ListView) dialog.findViewById(R.id.action_sheet_dialog_list);
        // Builds a fresh row from the adapter at that position and clicks its text view, so it
        // works even when the dialog's list has not laid out its rows.
        list.getAdapter().getView(position, null, list).findViewById(R.id.text).performClick();
        idle();
    }

    // The top-up card prices the chosen amount for the number, and ordering turns it into an
    // order card waiting for payment.
    @Test
    public void phoneCardPricesTheAmountAndBecomesAnOrderCard() throws Exception {
        signedIn();
        ChatActivity chat = chatWith("手机充值");
        waitUntil("phone card", () -> chat.findViewById(R.id.phone) != null);
        type(chat, R.id.phone, "13912345678");
        click(chat, R.id.price);
        // Position 1 picks the amount whose label becomes 50, and the backend's price for it makes
        // the sum read 49.75.
        pickFromList(1);
        assertEquals("50", text(chat.getWindow().getDecorView(), R.id.price).getText().toString());
        waitUntil("price", () -> "49.75".equals(text(chat.getWindow().getDecorView(), R.id.sum).getText().toString()));
        click(chat, R.id.submit);

        View order = card(chat, "手机充值");
        assertEquals("立即支付", text(order, R.id.submit).getText().toString());
        assertTrue(order.findViewById(R.id.submit).isEnabled());
        // Type 14 is the list that holds this top-up. Exactly one order is expected, priced 49.75
        // with status 2.
        List<OrderResultBean> placed = orders(14);
        assertEquals(1, placed.size());
        assertEquals(49.75, placed.get(0).getPrice(), 0.001);
        assertEquals(2, placed.get(0).getStatus());
    }

    // The bill card finds the businesses of the picked city, the bill owed on the account,
    // and orders its payment.
    @Test
    public void lifePayCardFindsTheBillAndOrdersIt() throws Exception {
        signedIn();
        ChatActivity chat = chatWith("生活缴费");
        waitUntil("bill card", () -> chat.findViewById(R.id.lifepay_city) != null);
        click(chat, R.id.lifepay_city);
        // Confirms the city dialog without changing its selection. The detail shown later names
        // the city that was selected by default.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        waitUntil("businesses", () -> "水费".equals(text(chat.getWindow().getDecorView(), R.id.business).getText().toString()));
        type(chat, R.id.account, "12345678");
        click(chat, R.id.submit);

        View sure = card(chat, "生活缴费");
        // The bill detail must carry the amount 272.0, which the order placed afterwards must
        // match in its price.
        assertTrue(text(sure, R.id.detail).getText().toString().contains("272.0"));
        assertTrue(text(sure, R.id.detail).getText().toString().contains("区 :  北京市\n \n缴费单位 :  北京市自来水公司"));
        sure.findViewById(R.id.submit).performClick();
        waitUntil("bill order", () -> orders(15).size() == 1);
        assertEquals(272.0, orders(15).get(0).getPrice(), 0.001);
        // The card is looked up again on each poll, and the test waits until its button shows the
        // expected text.
        waitUntil("order card", () -> "立即支付".equals(text(card(chat, "生活缴费"), R.id.submit).getText().toString()));
    }

    // The order card opens the pay screen; the payment SDK answering paid marks the order
    // paid (payeds) and the card follows the OrderStateChangeEvent.
    @Test
    public void paidAnswerMarksTheOrderPaidAndItsCard() throws Exception {
        signedIn();
        ChatActivity chat = chatWith("手机充值");
        waitUntil("phone card", () -> chat.findViewById(R.id.phone) != null);
        // Here no amount is picked, so the test only waits for submit to become enabled. The pay
        // screen later shows 99.50元 for the default choice.
        waitUntil("price", () -> chat.findViewById(R.id.submit).isEnabled());
        click(chat, R.id.submit);
        View order = card(chat, "手机充值");
        order.findViewById(R.id.submit).performClick();
        PayActivity pay = follow(chat, PayActivity.class);
        assertEquals("99.50元", text(pay.getWindow().getDecorView(), R.id.price).getText().toString());
        payWithStandIn(pay, "success");
        // The top-up placed in this test is taken as the first type 14 order. Status 5 is the
        // value this test labels paid.
        long id = orders(14).get(0).getId();
        waitUntil("paid", () -> status(id) == 5);
        // The card view captured before payment is checked afterwards, so the card must update in
        // place rather than appear as a new row.
        assertEquals("已支付", text(order, R.id.submit).getText().toString());
        assertFalse(order.findViewById(R.id.submit).isEnabled());
    }

    // From the order list, an unpaid order goes to the pay screen; the payment SDK
    // stand-in answers unpaid, so nothing is marked paid.
    @Test
    public void unpaidAnswerLeavesTheOrderUnpaid() throws Exception {
        String phone = signedIn();
        // Adds a type 1 order of 88 straight to the backend, so the list has a row without going
        // through chat.
        long id = Backend.addOrder(phone, 1, "海淘代买", 88);
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        RecyclerView rows = page(list, 0);
        rows.getChildAt(0).findViewById(R.id.state).performClick();
        PayActivity pay = follow(list, PayActivity.class);
        payWithStandIn(pay, null);
        // With no answer queued, the pay screen must show this toast and then finish, while the
        // order keeps status 2.
        assertEquals("交易被取消", toast());
        AccountTestDriver.waitFinishing(pay);
        assertEquals(2, status(id));
    }

    static RecyclerView page(OrderListActivity list, int index) throws Exception {
        TabLayout tabs = (TabLayout) list.findViewById(R.id.tab_layout);
        // Waits for four order type tabs, so the pager has all of its pages before it is moved.
        waitUntil("order types", () -> tabs.getTabCount() == 4);
        ViewPager pager = (ViewPager) list.findViewById(R.id.view_pager);
        // Switches without smooth scrolling, and idling lets the page's fragment create its view
        // before that view is read.
        pager.setCurrentItem(index, false);
        idle();
        RecyclerView rows = (RecyclerView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.recycler_view);
        // Waits until the page shows at least one row, so calling this for a page with no orders
        // times out.
        waitUntil("orders", () -> rows.getChildCount() > 0);
        return rows;
    }

    // 我的订单 from the personal centre shows one page per order type, each with its own
    // orders; the types are kept and shown again when offline.
    @Test
    public void orderListShowsOrdersByTypeAndKeepsTheTypesOffline() throws Exception {
        String phone = signedIn();
        Backend.addOrder(phone, 1, "海淘代买", 30);
        Backend.addOrder(phone, 14, "手机充值", 50);
        MainActivity main = RedPacketJobsTest.main();
        click(main, R.id.tab_home);
        ((GridView) main.findViewById(R.id.gridView)).getChildAt(1).performClick();
        OrderListActivity list = follow(main, OrderListActivity.class);
        // Page 2 is the top-up tab and holds only the type 14 order. Page 0 counts both added
        // orders, giving 2.
        RecyclerView topUps = page(list, 2);
        assertEquals("手机充值", ((TabLayout) list.findViewById(R.id.tab_layout)).getTabAt(2).getText().toString());
        assertEquals(1, topUps.getAdapter().getItemCount());
        assertEquals("手机充值", text(topUps.getChildAt(0), R.id.event_title).getText().toString());
        assertEquals(2, page(list, 0).getAdapter().getItemCount());

        NetStateEvent offline = new NetStateEvent();
        offline.state = -1;
        // The offline state is posted as a sticky event before the new list is created, so the new
        // screen sees it at creation.
        EventBus.postStickyEvent(offline, NetStateEvent.class);
        OrderListActivity again = Robolectric.buildActivity(OrderListActivity.class).create().get();
        TabLayout tabs = (TabLayout) again.findViewById(R.id.tab_layout);
        // The new screen is created but not taken further, and it still shows four tabs with the
        // same last title as before, taken from the types loaded earlier.
        assertEquals(4, tabs.getTabCount());
        assertEquals("生活缴费", tabs.getTabAt(3).getText().toString());
    }

    // A row opens its detail page; the page's payment call opens the pay screen for it.
    @Test
    public void detailPagePaymentOpensThePayScreen() throws Exception {
        String phone = signedIn();
        long id = Backend.addOrder(phone, 1, "海淘代买", 66);
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        page(list, 0).getChildAt(0).performClick();
        Intent detailIntent = started(list, OrderDetailActivity.class);
        // The detail intent's url must end with the order page path followed by this order's id.
        assertTrue(detailIntent.getStringExtra("url").endsWith("/order/order/index.html?orderId=" + id));
        OrderDetailActivity detail = open(OrderDetailActivity.class, detailIntent);
        WebView web = (WebView) detail.findViewById(R.id.wev_find);
        ((JsOrderDetailCallJava) shadowOf(web).getJavascriptInterface("jsObj")).payment("" + id);
        Intent pay = started(detail, PayActivity.class);
        assertEquals("" + id, pay.getStringExtra("orderIds"));
        // The pay screen receives the order id as a string in orderIds and the order's price of 66
        // as balance.
        assertEquals(66.0, pay.getDoubleExtra("balance", 0), 0.001);
    }

    // A shop page hands its orders over; they are paid together.
    @Test
    public void shopPageOrdersArePaidTogether() throws Exception {
        String phone = signedIn();
        long first = Backend.addOrder(phone, 1, "海淘代买", 10);
        long second = Backend.addOrder(phone, 1, "海淘代买", 20.5);
        HaiTaoListActivity shop = open(HaiTaoListActivity.class, new Intent().putExtra("url", "http://haitao.shopping-app.example/haitao/html/list.html"));
        WebView web = (WebView) shop.findViewById(R.id.wev_find);
        ((JsHaiTaoCallJava) shadowOf(web).getJavascriptInterface("jsObj")).payForHT(
                "{\"data\":[{\"id\":" + first + ",\"price\":10,\"type\":1},{\"id\":" + second + ",\"price\":20.5,\"type\":1}]}");
        PayActivity pay = follow(shop, PayActivity.class);
        assertEquals("30.50元", text(pay.getWindow().getDecorView(), R.id.price).getText().toString());
        payWithStandIn(pay, "success");
        waitUntil("both paid", () -> status(first) == 5 && status(second) == 5);
    }

    // The pay screen takes the biggest usable packet; choosing another one charges with it.
    @Test
    public void choosingAnotherPacketPaysWithIt() throws Exception {
        String phone = signedIn();
        long five = Backend.offerPacket(phone, "通用红包", 5, null, null, 30);
        long twenty = Backend.offerPacket(phone, "大红包", 20, null, null, 30);
        // Each packet is claimed with its id followed by "_1" in a comma-separated list, so the
        // user holds both the 5 packet and the 20 packet.
        ApiServiceFactory.getBasicApi().grapPacket(RedPacketJobsTest.user.id, RedPacketJobsTest.user.token, five + "_1," + twenty + "_1").toBlocking().first();
        long id = Backend.addOrder(phone, 1, "海淘代买", 100);
        // Opens the pay screen directly with one type 1 order of 100. It preselects the 20 packet,
        // the larger of the two.
        PayActivity pay = open(PayActivity.class, new Intent().putExtra("orderIds", "" + id).putExtra("balance", 100.0).putExtra("type", 1));
        waitUntil("biggest packet", () -> "20.00元".equals(text(pay.getWindow().getDecorView(), R.id.packet_money).getText().toString()));

        click(pay, R.id.packet);
        ShadowActivity.IntentForResult choose = forResult(pay, UsablePacketActivity.class);
        // Choosing a packet must start UsablePacketActivity for a result with request code 2.
        assertEquals(2, choose.requestCode);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.numActivities = 2;
        // The activity manager is set to report a single task holding two activities before the
        // packet list screen is opened.
        shadowOf((ActivityManager) pay.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        UsablePacketActivity usable = open(UsablePacketActivity.class, choose.intent);
        RecyclerView rows = RedPacketJobsTest.listOf(usable, 2);
        assertEquals("20.0", RedPacketJobsTest.money(rows, 0));
        // Row 0 is the 20.0 packet, so clicking row 1 chooses the 5 packet and finishes the list
        // screen.
        rows.getChildAt(1).performClick();
        assertTrue(usable.isFinishing());
        shadowOf(pay).receiveResult(choose.intent, shadowOf(usable).getResultCode(), shadowOf(usable).getResultIntent());
        // The returned choice reprices the charge to 100 − 5 = 95.00.
        assertEquals("确认支付95.00元", text(pay.getWindow().getDecorView(), R.id.submit).getText().toString());

        payWithStandIn(pay, "success");
        waitUntil("paid", () -> status(id) == 5);
        // After payment, the packets usable for an amount of 100 leave only one, the unused 20
        // packet.
        List<?> left = ApiServiceFactory.getBasicApi().getUseToOrderPacketList(RedPacketJobsTest.user.id, RedPacketJobsTest.user.token, 100, 1, "130000")
                .toBlocking().first().getData();
        assertEquals(1, left.size());
    }
}
