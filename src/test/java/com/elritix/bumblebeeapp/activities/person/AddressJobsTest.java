/*
 * Runs the delivery-address screens end to end against Backend through taps and the shop page's
 * address bridge. Before each test, logIn registers a fresh user through the basic API, posts a
 * LoginEvent as the login screens do, and waits until preferences hold that user's token and an
 * upload token. Replies arrive asynchronously, so waitUntil alternates main-looper runs with short
 * sleeps until a condition holds. seedAddress and stored call the API directly to set up and check
 * what the server holds. click, tap and raw touch events act for the user. Results between
 * separately built activities are handed over by hand with receiveResult.
 */
package com.elritix.bumblebeeapp.activities.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.activities.MainActivity;
import com.elritix.bumblebeeapp.activities.h5.HaiTaoListActivity;
import com.elritix.bumblebeeapp.beans.events.LoginEvent;
import com.elritix.bumblebeeapp.chatdata.AreaDao;
import com.elritix.bumblebeeapp.eventbus.EventBus;
import com.elritix.bumblebeeapp.http.ApiServiceFactory;
import com.elritix.bumblebeeapp.http.request.AddressRequest;
import com.elritix.bumblebeeapp.http.results.AddressSearchResultBean;
import com.elritix.bumblebeeapp.http.results.UserInfoResult;
import com.elritix.bumblebeeapp.js.JsHaiTaoCallJava;
import com.elritix.bumblebeeapp.util.PreferenceHelper;
import com.elritix.bumblebeeapp.widegts.wheel.WheelView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import backend.Backend;

/**
 * Delivery addresses through the screens, against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest {

    /**
     * Static so the count keeps rising across tests in one JVM, giving each registration a new
     * phone number.
     */
    private static final AtomicInteger phones = new AtomicInteger();
    /**
     * Replaced before every test by logIn; seedAddress and stored use its id and token.
     */
    private UserInfoResult user;

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /** A registered user, logged in the way the login screens do it (LoginEvent). */
    @Before
    public void logIn() throws Exception {
        // The phone number is the prefix plus a four-digit counter, e.g. the first call gives
        // 13700000001, so it has eleven digits for the first 9999 users.
        user = ApiServiceFactory.getBasicApi()
                .register(String.format("1370000%04d", phones.incrementAndGet()), "device", "secret12", "小明")
                .toBlocking().first().getData();
        EventBus.postEvent(new LoginEvent(user.token, user.id, user.chatId, user.chatPassword), LoginEvent.class);
        // Screens opened before both values are stored could run with no session or the previous
        // test's token, so each test waits for them.
        waitUntil(() -> PreferenceHelper.getQiniuToken() != null && user.token.equals(PreferenceHelper.getUserToken()));
    }

    private static void waitUntil(Callable<Boolean> condition) throws Exception {
        // At most 250 rounds of running the main looper and sleeping 20 ms, which is about five
        // seconds.
        for (int i = 0; i < 250 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Checked once more after the loop, so a condition never met fails here instead of letting
        // the test read stale state.
        assertTrue("timed out", condition.call());
    }

    private void seedAddress(String recipient, String street, boolean withCard) {
        AddressRequest request = new AddressRequest();
        request.userId = user.id;
        request.token = user.token;
        request.recipient = recipient;
        request.phone = "13900001111";
        request.address = street;
        // Type 1 is the kind the manager row shows with the 家里 label (see viewMyAddresses).
        request.type = 1;
        // viewMyAddresses expects the row to show these three codes as its area text.
        request.province = 110000;
        request.city = 110100;
        request.county = 110105;
        // Without the card fields, the manager counts the address as lacking an ID card (see
        // pickingAnAddressWithoutIdCardAsksToCompleteIt).
        if (withCard) {
            request.cardNo = "110105199001011234";
            request.cardImgUp = "up.jpeg";
            request.cardImgDown = "down.jpeg";
        }
        // Blocks until the server replies, so the address exists before any screen asks for the
        // list.
        ApiServiceFactory.getBasicApi().addAddress(request.toMap()).toBlocking().first();
    }

    private List<AddressSearchResultBean> stored() {
        // Uses the server's order; tests read index 0 and 1 as the first and second address added.
        return ApiServiceFactory.getBasicApi().searchAddress(user.id, user.token).toBlocking().first().getData();
    }

    /** The manager as the person menu's 我的地址 opens it (type 0), with its rows loaded. */
    private AddressManagerActivity openManager(Intent intent, int rows) throws Exception {
        final AddressManagerActivity manager = Robolectric.buildActivity(AddressManagerActivity.class, intent).setup().get();
        // Counts the RecyclerView's child views, which matches the row count only while every row
        // is on screen, as with these short lists.
        waitUntil(() -> manager.list_address.getChildCount() == rows);
        return manager;
    }

    private AddressManagerActivity openManager(int rows) throws Exception {
        // Type 0 is the plain management mode; type 1 is the picking mode used by the shop page.
        return openManager(new Intent().putExtra("type", 0), rows);
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Pops the next start and builds that activity from the same Intent, so the new screen
        // sees the extras its opener set.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A tap; ButterKnife's debouncing takes clicks again once the main looper has run. */
    private static void click(View view) {
        // Running the looper before the tap lets the debounce accept it; running it after lets
        // work posted by the tap finish.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(EditText field, String text) {
        field.setText(text);
    }

    /** The photo apps: the gallery answers with a picture, the cropper writes its output file. */
    private static void givePhoto(AddNewAddressActivity form) throws Exception {
        // The form must first ask for a picture with ACTION_GET_CONTENT.
        Intent gallery = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        Intent crop = shadowOf(form).getNextStartedActivity();
        // The form names the file the cropper should write. The test writes a few fixed bytes
        // there before returning success, so the form reads a file that exists.
        Uri output = crop.getParcelableExtra("output");
        try (FileOutputStream out = new FileOutputStream(new File(output.getPath()))) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }
        shadowOf(form).receiveResult(crop, Activity.RESULT_OK, new Intent());
    }

    private static void pickFromGallery(View card) throws Exception {
        click(card);
        // The card tap opens an action sheet; the looper runs so its list lays out children before
        // getChildAt.
        Dialog sheet = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        ListView items = (ListView) sheet.findViewById(R.id.action_sheet_dialog_list);
        // The item at index 1 is the choice that leads to the gallery request givePhoto expects.
        click(items.getChildAt(1).findViewById(R.id.text));
    }

    private static TextView rowText(RecyclerView list, int row, int id) {
        // getChildAt counts rows on screen, which equals the row index while every row is visible.
        return (TextView) list.getChildAt(row).findViewById(id);
    }

    @Test
    public void viewMyAddresses() throws Exception {
        seedAddress("王五", "建国路1号", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab opened here holds the menu grid with the addresses cell at index 3.
        click(main.findViewById(R.id.tab_home));
        shadowOf(Looper.getMainLooper()).idle();
        GridView menu = (GridView) main.findViewById(R.id.gridView);
        // The cell is built fresh by the adapter, so its own listener must open the manager.
        click(menu.getAdapter().getView(3, null, menu)); // 我的地址
        AddressManagerActivity manager = next(main, AddressManagerActivity.class);
        waitUntil(() -> manager.list_address.getChildCount() == 1);

        assertEquals("王五", rowText(manager.list_address, 0, R.id.nick).getText().toString());
        assertEquals("家里:北京市北京市朝阳区建国路1号", rowText(manager.list_address, 0, R.id.address_detail).getText().toString());
        // The seeded address has no card, so the card column reads as not uploaded.
        assertEquals("未上传", rowText(manager.list_address, 0, R.id.card).getText().toString());
    }

    @Test
    public void addTwoAddressesOneWithIdCardPhotos() throws Exception {
        AddressManagerActivity manager = openManager(0);

        click(manager.findViewById(R.id.right));
        // Peeking leaves the Intent queued for next() but keeps it here to route the form's result
        // back to the manager.
        Intent addIntent = shadowOf(manager).peekNextStartedActivity();
        AddNewAddressActivity form = next(manager, AddNewAddressActivity.class);
        type(form.et_name, "张三");
        type(form.et_phone, "13812345678");
        click(form.et_myArea);
        Dialog picker = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        WheelView province = (WheelView) picker.findViewById(R.id.province);
        // A tap a fifth of the height below the middle moves the wheel off its first entry. The
        // second address keeps the default and ends up in county 110101 (see the assertion below).
        tap(province, province.getHeight() / 2 + province.getHeight() / 5);
        click(picker.findViewById(R.id.submit));
        assertEquals("上海市上海市黄浦区", form.et_myArea.getText().toString());
        type(form.et_addressDetail, "南京东路2号");
        // Marks the address as a company one; the server later reports it as type 2.
        click(form.company);
        click(form.findViewById(R.id.right));
        waitUntil(form::isFinishing);
        // The two activities were built separately, so the form's result code and Intent are
        // passed to the manager by hand.
        shadowOf(manager).receiveResult(addIntent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        waitUntil(() -> manager.list_address.getChildCount() == 1);

        click(manager.findViewById(R.id.right));
        addIntent = shadowOf(manager).peekNextStartedActivity();
        AddNewAddressActivity withCard = next(manager, AddNewAddressActivity.class);
        type(withCard.et_name, "李四");
        type(withCard.et_phone, "15912345678");
        click(withCard.et_myArea);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        type(withCard.et_addressDetail, "长安街3号");
        type(withCard.et_cardnumber, "110101199001011234");
        pickFromGallery(withCard.cardUp);
        givePhoto(withCard);
        // The front photo must finish uploading before the back is picked. Both flows go through
        // the same queue of started Intents.
        waitUntil(() -> withCard.addressRequest.cardImgUp != null);
        pickFromGallery(withCard.cardBack);
        givePhoto(withCard);
        waitUntil(() -> withCard.addressRequest.cardImgDown != null);
        click(withCard.findViewById(R.id.right));
        waitUntil(withCard::isFinishing);
        shadowOf(manager).receiveResult(addIntent, shadowOf(withCard).getResultCode(), shadowOf(withCard).getResultIntent());
        waitUntil(() -> manager.list_address.getChildCount() == 2);

        List<AddressSearchResultBean> saved = stored();
        // The first address has a county but no photos, since no card was picked for it.
        assertEquals(2, saved.get(0).type);
        assertEquals(310101, saved.get(0).county);
        assertNull(saved.get(0).cardImgUp);
        assertEquals(110101, saved.get(1).county);
        assertEquals("110101199001011234", saved.get(1).cardNo);
        assertNotNull(saved.get(1).cardImgDown);
        assertEquals("已上传", rowText(manager.list_address, 1, R.id.card).getText().toString());
    }

    private static void tap(View view, float y) {
        long t = SystemClock.uptimeMillis();
        // Down and up at the same point, 50 ms apart, in the horizontal middle.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, view.getWidth() / 2f, y, 0));
    }

    @Test
    public void editAnAddress() throws Exception {
        seedAddress("王五", "建国路1号", false);
        AddressManagerActivity manager = openManager(1);

        click(manager.list_address.getChildAt(0).findViewById(R.id.fix_address));
        Intent editIntent = shadowOf(manager).peekNextStartedActivity();
        AddNewAddressActivity form = next(manager, AddNewAddressActivity.class);
        assertEquals("北京市北京市朝阳区", form.et_myArea.getText().toString());
        type(form.et_name, "王六");
        click(form.findViewById(R.id.right));
        waitUntil(form::isFinishing);
        assertEquals("修改成功!", ShadowToast.getTextOfLatestToast());
        shadowOf(manager).receiveResult(editIntent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        waitUntil(() -> "王六".equals(rowText(manager.list_address, 0, R.id.nick).getText().toString()));

        assertEquals("王六", stored().get(0).recipient);
        assertEquals("建国路1号", stored().get(0).address);
    }

    @Test
    public void deleteAnAddressBySwipingItsRow() throws Exception {
        seedAddress("王五", "建国路1号", false);
        seedAddress("赵六", "复兴路2号", false);
        AddressManagerActivity manager = openManager(2);

        View row = manager.list_address.getChildAt(1);
        // The gesture starts near the right edge of the second row's vertical middle.
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        float x = manager.list_address.getWidth() - 20;
        manager.list_address.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // A small first move, then a long one of 150 px to the left with slight vertical drift,
        // like a real swipe.
        manager.list_address.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x - 10, y + 6, 0));
        manager.list_address.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, x - 150, y + 6, 0));
        manager.list_address.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x - 150, y + 6, 0));
        // Runs the looper for a second of time so the row's settle animation completes.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // An open row is scrolled by exactly the width of its hidden right part, which holds the
        // delete button.
        assertEquals(manager.list_address.getRightViewWidth(), row.getScrollX());

        click(row.findViewById(R.id.delete));
        waitUntil(() -> stored().size() == 1);
        waitUntil(() -> manager.list_address.getChildCount() == 1);
        // Only the swiped second row was removed.
        assertEquals("王五", stored().get(0).recipient);
    }

    private HaiTaoListActivity openShopPage() throws Exception {
        // No share extra is set, so the page opens with its default share setting.
        HaiTaoListActivity page = Robolectric.buildActivity(HaiTaoListActivity.class,
                new Intent().putExtra("url", "http://haitao.shopping-app.example/order.html")).setup().get();
        return page;
    }

    @Test
    public void pickAnAddressForAShopPage() throws Exception {
        seedAddress("王五", "建国路1号", true);
        HaiTaoListActivity page = openShopPage();
        WebView web = (WebView) page.findViewById(R.id.wev_find);

        ((JsHaiTaoCallJava) shadowOf(web).getJavascriptInterface("jsObj")).addAddress("1");
        Intent pickIntent = shadowOf(page).peekNextStartedActivity();
        AddressManagerActivity manager = next(page, AddressManagerActivity.class);
        waitUntil(() -> manager.list_address.getChildCount() == 1);
        // The seeded address has card data, so tapping the row returns it and closes the manager.
        click(manager.list_address.getChildAt(0));

        assertTrue(manager.isFinishing());
        // The page turns the returned address into JSON for getDefaultAddress(...).
        shadowOf(page).receiveResult(pickIntent, shadowOf(manager).getResultCode(), shadowOf(manager).getResultIntent());
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("javascript:getDefaultAddress({"));
        assertTrue(url, url.contains("\"recipient\":\"王五\""));
    }

    @Test
    public void pickingAnAddressWithoutIdCardAsksToCompleteIt() throws Exception {
        seedAddress("王五", "建国路1号", false);
        AddressManagerActivity manager = openManager(new Intent().putExtra("type", 1), 1);

        // In picking mode, an address without card data keeps the manager open and shows a prompt
        // instead.
        click(manager.list_address.getChildAt(0));
        assertTrue(!manager.isFinishing());
        Dialog ask = ShadowDialog.getLatestDialog();
        click(ask.findViewById(R.id.make_sure));

        Intent edit = shadowOf(manager).getNextStartedActivity();
        // Confirming opens the form with viewType 0 and closes the prompt.
        assertEquals(0, edit.getIntExtra("viewType", -1));
        assertTrue(!ask.isShowing());
    }

    @Test
    public void formRefusesAnEmptyRecipientAWrongPhoneAndAMissingIdPhoto() throws Exception {
        AddNewAddressActivity form = Robolectric.buildActivity(AddNewAddressActivity.class,
                new Intent().putExtra("viewType", 2)).setup().get();
        View save = form.findViewById(R.id.right);

        // Checks run in order (recipient, then phone, then front ID photo), and each failing tap
        // shows only the first failure.
        click(save);
        assertEquals("联系人不能为空", ShadowToast.getTextOfLatestToast());
        type(form.et_name, "张三");
        // A number beginning with 129 is refused; 138 is accepted.
        type(form.et_phone, "12912345678");
        click(save);
        assertEquals("联系方式填写错误", ShadowToast.getTextOfLatestToast());
        type(form.et_phone, "13812345678");
        click(form.et_myArea);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        type(form.et_addressDetail, "南京东路2号");
        click(save);
        assertEquals("请上传身份证正面照", ShadowToast.getTextOfLatestToast());
        // None of the refused saves reached the server.
        assertEquals(0, stored().size());
    }

    @Test
    public void areaNamesComeFromTheShippedDatabase() {
        // The three codes become province, city and county names joined without separators.
        assertEquals("广东省深圳市南山区", AreaDao.getAreaName("440000", "440300", "440305"));
        assertEquals("杭州市", AreaDao.getCities("330000").get(0).getFirst());
        // Codes with no match give an empty string rather than null.
        assertEquals("", AreaDao.getAreaName("0", "0", "0"));
    }
}
