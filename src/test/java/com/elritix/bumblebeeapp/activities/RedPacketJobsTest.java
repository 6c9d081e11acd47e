/*
 * Drives the red packet screens under Robolectric against a backend started once per class.
 * Packets are offered through the backend or grabbed through the API, and the results are checked
 * on MainActivity, NewRedPacketActivity, MyPacketActivity, PacketRecordActivity and PayActivity.
 * Each test first calls signedIn, which registers a fresh phone account and stores it in the
 * shared user field that the grab API calls read. listOf waits for a list's row count and lays the
 * list out so that money can read rows. settle gives answers from other threads time to reach the
 * main looper.
 */
package com.elritix.bumblebeeapp.activities;

import static com.elritix.bumblebeeapp.activities.AccountTestDriver.click;
import static com.elritix.bumblebeeapp.activities.AccountTestDriver.follow;
import static com.elritix.bumblebeeapp.activities.AccountTestDriver.idle;
import static com.elritix.bumblebeeapp.activities.AccountTestDriver.newPhone;
import static com.elritix.bumblebeeapp.activities.AccountTestDriver.open;
import static com.elritix.bumblebeeapp.activities.AccountTestDriver.register;
import static com.elritix.bumblebeeapp.activities.AccountTestDriver.signIn;
import static com.elritix.bumblebeeapp.activities.AccountTestDriver.started;
import static com.elritix.bumblebeeapp.activities.AccountTestDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.activities.redpacket.MyPacketActivity;
import com.elritix.bumblebeeapp.activities.redpacket.NewRedPacketActivity;
import com.elritix.bumblebeeapp.activities.redpacket.PacketRecordActivity;
import com.elritix.bumblebeeapp.activities.redpacket.RedPacketActivity;
import com.elritix.bumblebeeapp.dialogs.ShareDialog;
import com.elritix.bumblebeeapp.http.ApiServiceFactory;
import com.elritix.bumblebeeapp.http.results.UserInfoResult;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/**
 * Red packet jobs through the program's screens.
 */
@RunWith(RobolectricTestRunner.class)
public class RedPacketJobsTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /**
     * Replaced by each signedIn call and read by the tests that call the grab API with its id and
     * token.
     */
    static UserInfoResult user;

    static String signedIn() throws Exception {
        String phone = newPhone();
        user = register(phone, "123456");
        signIn(user);
        return phone;
    }

    static MainActivity main() {
        // setup() takes the activity through create, start and resume; idle then runs the work it
        // posted.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    static String money(RecyclerView list, int row) {
        // Reads a laid-out child, so the list must have passed through listOf first; rows count
        // from 0.
        return ((TextView) list.getChildAt(row).findViewById(R.id.money)).getText().toString();
    }

    /** Runs the main looper while answers on their way arrive. */
    static void settle() throws Exception {
        // A hundred rounds of idle and a 10 ms sleep give about a second for answers from other
        // threads to be posted and run.
        for (int i = 0; i < 100; i++) {
            idle();
            Thread.sleep(10);
        }
    }

    static RecyclerView listOf(android.app.Activity activity, final int count) throws Exception {
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // Waits on the adapter count, because child views exist only after the layout below.
        waitUntil(count + " rows", () -> list.getAdapter().getItemCount() == count);
        // Measures and lays out at 480 by 800 pixels so that getChildAt returns rows; without this
        // the list has no children.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    // Two packets waiting in the replacement are grabbed on
    // start, 我的红包 lists them by value, highest first, and the one used to pay moves to history.
    @Test
    public void packetsGrabbedOnStartAreListedByValueAndAUsedOneGoesToHistory() throws Exception {
        String phone = signedIn();
        Backend.offerPacket(phone, "通用红包", 5, null, null, 30);
        Backend.offerPacket(phone, "满100可用", 20, 100, null, 30);

        // Starting the main screen is expected to grab the two waiting packets and open
        // RedPacketActivity.
        MainActivity main = main();
        RedPacketActivity packet = follow(main, RedPacketActivity.class);
        click(packet, R.id.unpack);
        NewRedPacketActivity fresh = follow(packet, NewRedPacketActivity.class);
        assertTrue(packet.isFinishing());
        // The sum shown is 5 + 20 = 25, with the currency sign 元 appended.
        assertEquals("25元", ((TextView) fresh.findViewById(R.id.sum)).getText().toString());
        assertEquals(2, ((RecyclerView) fresh.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        click(fresh, R.id.share);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        click(main, R.id.tab_home);
        GridView grid = (GridView) main.findViewById(R.id.gridView);
        // Grid child 0 opens 我的红包.
        grid.getChildAt(0).performClick();
        MyPacketActivity mine = follow(main, MyPacketActivity.class);
        // Three rows: the packets 20 then 5, followed by a footer row at index 2 that is tapped
        // later to open the history.
        RecyclerView list = listOf(mine, 3);
        assertEquals("20.0", money(list, 0));
        assertEquals("5.0", money(list, 1));

        // pay 150 for a Haitao order: PayActivity picks the 20 packet by itself
        long order = Backend.addOrder(phone, 1, "海淘代买", 150);
        // Balance 150 with the 20 packet, whose 100 threshold is met, gives 150 − 20 = 130.00 on
        // the submit button.
        PayActivity pay = open(PayActivity.class, new Intent().putExtra("orderIds", "" + order)
                .putExtra("balance", 150.0).putExtra("type", 1));
        waitUntil("packet picked", () -> "确认支付130.00元".equals(((TextView) pay.findViewById(R.id.submit)).getText().toString()));
        // The helper from OrderJobsTest finishes the payment with result "success", and the order
        // status is then polled until it reads 5.
        OrderJobsTest.payWithStandIn(pay, "success");
        waitUntil("order paid", () -> OrderJobsTest.status(order) == 5);

        // The footer's first clickable span is clicked directly, which is expected to open
        // PacketRecordActivity.
        TextView footer = (TextView) list.getChildAt(2).findViewById(R.id.textView);
        ((Spanned) footer.getText()).getSpans(0, footer.length(), ClickableSpan.class)[0].onClick(footer);
        PacketRecordActivity history = follow(mine, PacketRecordActivity.class);
        RecyclerView used = listOf(history, 1);
        assertEquals("20.0", money(used, 0));
        // The used 20 packet is the only history row, and its flag is shown.
        assertEquals(View.VISIBLE, used.getChildAt(0).findViewById(R.id.flag).getVisibility());
    }

    // The pay screen picks the highest usable packet, also when values differ by less than 1.
    @Test
    public void payPicksTheHighestPacketByFraction() throws Exception {
        String phone = signedIn();
        // Each packet id gets the "_1" suffix, and the ids are joined with commas into the list
        // that grapPacket takes.
        String ids = Backend.offerPacket(phone, "红包", 5.5, null, null, 30) + "_1,"
                + Backend.offerPacket(phone, "红包", 5.9, null, null, 30) + "_1";
        ApiServiceFactory.getBasicApi().grapPacket(user.id, user.token, ids).toBlocking().first();
        long order = Backend.addOrder(phone, 1, "海淘代买", 150);
        PayActivity pay = open(PayActivity.class, new Intent().putExtra("orderIds", "" + order)
                .putExtra("balance", 150.0).putExtra("type", 1));
        waitUntil("packet picked", () -> pay.packetMoney > 0);
        // The 5.9 packet wins over 5.5: 150 − 5.9 = 144.10, where picking 5.5 would show 144.50.
        assertEquals("确认支付144.10元", ((TextView) pay.findViewById(R.id.submit)).getText().toString());
    }

    // With no packet waiting, the start opens nothing.
    @Test
    public void noAvailablePacketOpensNothing() throws Exception {
        signedIn();
        MainActivity main = main();
        // Gives the start-up packet check time to answer; with nothing to grab, no screen may be
        // started.
        settle();
        assertNull(shadowOf(main).peekNextStartedActivity());
    }

    // History comes 10 at a time; scrolling to its end loads the next page once, and an empty
    // page keeps the rows. 我的红包 keeps its ten packets at its end too.
    @Test
    public void historyIsPaged() throws Exception {
        String phone = signedIn();
        StringBuilder ids = new StringBuilder();
        // Thirty packets: for i 0 to 19, values 1 to 20 with last arguments −1 to −20, titled as
        // expired; for i 20 to 29, values 20 to 29 with 30.
        for (int i = 0; i < 30; i++) {
            ids.append(i == 0 ? "" : ",").append(i < 20 ? Backend.offerPacket(phone, "过期红包" + i, 1 + i, null, null, -1 - i)
                    : Backend.offerPacket(phone, "红包" + i, i, null, null, 30)).append("_1");
        }
        ApiServiceFactory.getBasicApi().grapPacket(user.id, user.token, ids.toString()).toBlocking().first();

        PacketRecordActivity history = Robolectric.buildActivity(PacketRecordActivity.class).setup().get();
        // The history shows the first page of 10.
        RecyclerView list = listOf(history, 10);
        list.smoothScrollToPosition(9);
        // Scrolling to row 9 and letting 2 seconds pass loads the second page, giving 20 rows.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        list = listOf(history, 20);
        list.smoothScrollToPosition(19);
        // Scrolling to row 19 asks for a third page, which is empty, and the 20 rows and the list
        // must stay.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        settle();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(20, list.getAdapter().getItemCount());

        MyPacketActivity mine = Robolectric.buildActivity(MyPacketActivity.class).setup().get();
        // The ten usable packets plus the footer row make 11.
        list = listOf(mine, 11);
        list.smoothScrollToPosition(10);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        settle();
        // After scrolling to the end, the have-packets view must still show and the empty view
        // must stay hidden.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.have_red).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.no_red).getVisibility());
    }
}
