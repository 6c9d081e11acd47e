package com.elritix.bumblebeeapp.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.elritix.bumblebeeapp.beans.ChatBean;
import com.elritix.bumblebeeapp.http.request.AddressRequest;
import com.elritix.bumblebeeapp.http.results.AddressSearchResultBean;
import com.elritix.bumblebeeapp.http.results.LuckyCouponBean;
import com.elritix.bumblebeeapp.http.results.OrderPageResult;
import com.elritix.bumblebeeapp.http.results.OrderResultBean;
import com.elritix.bumblebeeapp.http.results.ServiceResultBean;
import com.elritix.bumblebeeapp.http.results.UserInfoResult;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import backend.Backend;
import rx.Observable;

/**
 * The backend replacement reached through the app's own ApiServiceFactory services with the proxy setting.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {

    private static final AtomicInteger phones = new AtomicInteger();

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /** Runs the request through a ResultSubscriber, as the app does; returns the data or the ApiException. */
    private static <T> Object call(Observable<ApiResponse<T>> request) throws InterruptedException {
        final Object[] result = new Object[1];
        request.subscribe(new ResultSubscriber<T>() {
            @Override
            public void onSuccess(T data) {
                result[0] = data == null ? "null" : data;
            }

            @Override
            public void onError(ApiException e) {
                result[0] = e;
            }

            @Override
            public void onCompleted() {
            }
        });
        for (int i = 0; i < 500 && result[0] == null; i++) {
            Thread.sleep(10);
        }
        return result[0];
    }

    private static String code(Object result) {
        return ((ApiException) result).getCode();
    }

    private static String newPhone() {
        return String.format("1390000%04d", phones.incrementAndGet());
    }

    private static UserInfoResult register(String phone) throws InterruptedException {
        return (UserInfoResult) call(ApiServiceFactory.getBasicApi().register(phone, "device", "secret12", "小明"));
    }

    @Test
    public void registeredPhoneLogsInWithItsPasswordAndIsRefusedWithAnother() throws Exception {
        String phone = newPhone();
        UserInfoResult user = register(phone);
        assertEquals("1004", code(call(ApiServiceFactory.getBasicApi().register(phone, "device", "other12", "x"))));

        UserInfoResult login = (UserInfoResult) call(ApiServiceFactory.getBasicApi().loginByPhoneAndPwd(phone, "device", "secret12"));
        assertEquals(user.id, login.id);
        ApiException refused = (ApiException) call(ApiServiceFactory.getBasicApi().loginByPhoneAndPwd(phone, "device", "secret13"));
        assertEquals("1002", refused.getCode());
        assertEquals("密码错误", refused.getMessage());
    }

    @Test
    public void aNewLoginRetiresTheOldToken() throws Exception {
        String phone = newPhone();
        UserInfoResult first = register(phone);
        call(ApiServiceFactory.getBasicApi().loginByPhoneAndPwd(phone, "device", "secret12"));

        assertEquals(false, call(ApiServiceFactory.getBasicApi().isExistToken(first.id, first.token)));
        assertEquals("0015", code(call(ApiServiceFactory.getBasicApi().loginByToken(first.id, first.token, "device", "client"))));
    }

    @Test
    public void smsCodeIsCheckedAgainstTheLastCodeSentToThatPhone() throws Exception {
        String phone = newPhone();
        call(ApiServiceFactory.getBasicApi().getCode(phone));
        String first = Backend.smsCode(phone);
        call(ApiServiceFactory.getBasicApi().getCode(phone));
        String sms = Backend.smsCode(phone);

        assertEquals("0016", code(call(ApiServiceFactory.getBasicApi().checkCode(phone, sms.equals(first) ? "x" : first))));
        assertFalse(call(ApiServiceFactory.getBasicApi().checkCode(phone, sms)) instanceof ApiException);
    }

    @Test
    public void addressesBelongToTheirUserAndTheFirstIsTheDefault() throws Exception {
        UserInfoResult owner = register(newPhone());
        UserInfoResult other = register(newPhone());
        AppApiService api = ApiServiceFactory.getBasicApi();
        for (String street : new String[]{"建设路1号", "和平路2号"}) {
            AddressRequest request = new AddressRequest();
            request.userId = owner.id;
            request.token = owner.token;
            request.recipient = "小明";
            request.address = street;
            call(api.addAddress(request.toMap()));
        }

        List<AddressSearchResultBean> mine = (List<AddressSearchResultBean>) call(api.searchAddress(owner.id, owner.token));
        assertEquals(2, mine.size());
        assertTrue(mine.get(0).isDefault);
        assertEquals(0, ((List<?>) call(api.searchAddress(other.id, other.token))).size());
        assertEquals("2001", code(call(api.deleteAddress(other.id, other.token, mine.get(0).id))));

        call(api.deleteAddress(owner.id, owner.token, mine.get(0).id));
        mine = (List<AddressSearchResultBean>) call(api.searchAddress(owner.id, owner.token));
        assertEquals("和平路2号", mine.get(0).address);
        assertTrue(mine.get(0).isDefault);
    }

    @Test
    public void grabbedPacketsAreListedByPageAndOnlyThoseTheOrderValueReachesAreUsable() throws Exception {
        String phone = newPhone();
        UserInfoResult user = register(phone);
        long small = Backend.offerPacket(phone, "通用红包", 5, null, null, 30);
        Backend.offerPacket(phone, "满100减20", 20, 100, null, 30);
        Backend.offerPacket(phone, "充值红包", 3, null, 14, 30);
        AppApiService api = ApiServiceFactory.getBasicApi();

        List<LuckyCouponBean> offered = (List<LuckyCouponBean>) call(api.availablePacket(user.id, user.token, phone));
        assertEquals(3, offered.size());
        String ids = offered.get(0).lukcyId + "_1," + offered.get(1).lukcyId + "_1," + offered.get(2).lukcyId + "_1";
        call(api.grapPacket(user.id, user.token, ids));

        assertEquals(0, ((List<?>) call(api.availablePacket(user.id, user.token, phone))).size());
        assertEquals(2, ((List<?>) call(api.getPacketList(user.id, user.token, phone, 1, 1, 2))).size());
        assertEquals(1, ((List<?>) call(api.getPacketList(user.id, user.token, phone, 1, 2, 2))).size());
        List<LuckyCouponBean> usable = (List<LuckyCouponBean>) call(api.getUseToOrderPacketList(user.id, user.token, 50, 15, "130000"));
        assertEquals(1, usable.size());
        assertEquals(small, usable.get(0).lukcyId);
    }

    @Test
    public void aPaidOrderUsesItsPacketAndMustChargeThePriceLessThePacket() throws Exception {
        String phone = newPhone();
        UserInfoResult user = register(phone);
        long packet = Backend.offerPacket(phone, "充值红包", 3, null, 14, 30);
        call(ApiServiceFactory.getBasicApi().grapPacket(user.id, user.token, packet + "_1"));
        Map<String, Object> create = new HashMap<>();
        create.put("token", user.token);
        create.put("userId", user.id);
        create.put("type", 14);
        create.put("phone", phone);
        create.put("cardPrice", 50);
        AppApiService orders = ApiServiceFactory.getOrderApi();
        OrderResultBean order = (OrderResultBean) call(orders.createOrder(create));
        String id = String.valueOf(order.getId());

        assertEquals("4003", code(call(orders.payCredentials(user.token, user.id, id, 13, order.getPrice(), packet))));
        assertNotNull(call(orders.payCredentials(user.token, user.id, id, 13, order.getPrice() - 3, packet)));
        call(orders.updateOrdersState(user.token, user.id, id));

        OrderPageResult list = (OrderPageResult) call(orders.getOrderList(user.token, user.id, 14, 1, 10));
        assertEquals(5, list.items.get(0).getStatus());
        List<LuckyCouponBean> history = (List<LuckyCouponBean>) call(ApiServiceFactory.getBasicApi().getPacketList(user.id, user.token, phone, 2, 1, 10));
        assertEquals(packet, history.get(0).lukcyId);
    }

    @Test
    public void aUserKeepsOneGroupPerTypeWhoseRecordsComeNewestFirstFromTheOffset() throws Exception {
        UserInfoResult user = register(newPhone());
        ServiceResultBean group = (ServiceResultBean) call(ApiServiceFactory.getHowHowApi().dispatchService(user.id, 1));
        assertEquals(group.groupId, ((ServiceResultBean) call(ApiServiceFactory.getHowHowApi().dispatchService(user.id, 1))).groupId);
        for (int i = 1; i <= 3; i++) {
            Backend.recordMessage(group.hxgroupId, i == 2 ? Backend.assistantChatId(1) : user.chatId, "m" + user.id + i, 1, "{\"message\":\"" + i + "\"}", 1000L * i);
        }
        Map<String, Object> page = new HashMap<>();
        page.put("userId", user.id);
        page.put("groupType", "1");
        page.put("groupId", group.groupId);
        page.put("offset", 1);
        page.put("limit", 20);

        List<ChatBean> records = (List<ChatBean>) call(ApiServiceFactory.getHowHowApi().chatRecordList(page));
        assertEquals(2, records.size());
        assertEquals("m" + user.id + "2", records.get(0).getUuid());
        assertEquals(0, records.get(0).getSource());
    }

    @Test
    public void anUploadedFileIsServedAtTheImageHost() throws Exception {
        UserInfoResult user = register(newPhone());
        String upToken = (String) call(ApiServiceFactory.getStorageApi().getQiNiuToken(user.id, user.token));
        byte[] image = {1, 2, 3, 4};

        HttpURLConnection upload = (HttpURLConnection) new URL("http://token.shopping-app.example/storage/upload?token=" + upToken + "&key=photo/a.jpg").openConnection();
        upload.setDoOutput(true);
        upload.setRequestProperty("Content-Type", "image/jpeg");
        try (OutputStream out = upload.getOutputStream()) {
            out.write(image);
        }
        assertEquals(200, upload.getResponseCode());

        HttpURLConnection get = (HttpURLConnection) new URL("http://img1.images.example/photo/a.jpg").openConnection();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = get.getInputStream()) {
            for (int b; (b = in.read()) >= 0; ) body.write(b);
        }
        assertArrayEquals(image, body.toByteArray());
    }
}
