/*
 * Drives the app's account screens under Robolectric against an in-process backend replacement.
 * The flows covered are registration, password login, password reset, setting a password for a
 * token user, WeChat sign-in, phone binding and input checks. Each test opens a screen with the
 * driver, types into and clicks views by id, and follows the activity that screen starts. It then
 * waits for a toast or for a screen to finish before checking stored preferences and what a fresh
 * backend login returns. Because backend state lasts across tests, each test takes a new phone
 * from newPhone so users never collide.
 */
package com.elritix.bumblebeeapp.activities;

import static com.elritix.bumblebeeapp.activities.AccountTestDriver.click;
import static com.elritix.bumblebeeapp.activities.AccountTestDriver.follow;
import static com.elritix.bumblebeeapp.activities.AccountTestDriver.login;
import static com.elritix.bumblebeeapp.activities.AccountTestDriver.newPhone;
import static com.elritix.bumblebeeapp.activities.AccountTestDriver.open;
import static com.elritix.bumblebeeapp.activities.AccountTestDriver.register;
import static com.elritix.bumblebeeapp.activities.AccountTestDriver.signIn;
import static com.elritix.bumblebeeapp.activities.AccountTestDriver.started;
import static com.elritix.bumblebeeapp.activities.AccountTestDriver.toast;
import static com.elritix.bumblebeeapp.activities.AccountTestDriver.type;
import static com.elritix.bumblebeeapp.activities.AccountTestDriver.waitFinishing;
import static com.elritix.bumblebeeapp.activities.AccountTestDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.elritix.bumblebeeapp.R;
import org.robolectric.RuntimeEnvironment;
import com.elritix.bumblebeeapp.wxapi.WXEntryActivity;
import com.elritix.bumblebeeapp.activities.account.GetPwforCodeActivity;
import com.elritix.bumblebeeapp.activities.account.RegisterActivity;
import com.elritix.bumblebeeapp.activities.account.RegisterGetCodeAcitivity;
import com.elritix.bumblebeeapp.activities.account.ResetPWActivity;
import com.elritix.bumblebeeapp.activities.account.TokenLoginPwActivity;
import com.elritix.bumblebeeapp.activities.account.WXBindActivity;
import com.elritix.bumblebeeapp.activities.account.WXSetPwActivity;
import com.elritix.bumblebeeapp.beans.events.MyPositionEvent;
import com.elritix.bumblebeeapp.eventbus.EventBus;
import com.elritix.bumblebeeapp.http.ApiServiceFactory;
import com.elritix.bumblebeeapp.util.PreferenceHelper;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.WeChatApp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import backend.Backend;
import rx.functions.Action1;

/**
 * Account jobs through the program's screens against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Runs once for the whole class, so users registered by one test are still there in the next.
     */
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /** Types the phone, asks for the code the backend then makes, and types it back. */
    private static void enterPhoneAndSmsCode(android.app.Activity screen, final String phone) throws Exception {
        type(screen, R.id.bind_et_number, phone);
        click(screen, R.id.bind_tx_get_code);
        // The backend only holds a code for the phone after the request has gone through, so
        // reading it before the toast appears could return null.
        waitUntil("SMS code", new Callable<Boolean>() {
            public Boolean call() {
                return "验证码已发送".equals(toast());
            }
        });
        // The code is read straight from the backend replacement, keyed by phone, rather than from
        // a message.
        type(screen, R.id.bind_et_code, Backend.smsCode(phone));
    }

    @Test
    public void registeringANewPhoneWithItsSmsCodeLogsIn() throws Exception {
        final String phone = newPhone();
        NewLoginActivity login = open(NewLoginActivity.class, new Intent());
        click(login, R.id.register_tab);
        RegisterGetCodeAcitivity code = follow(login, RegisterGetCodeAcitivity.class);
        enterPhoneAndSmsCode(code, phone);
        // Once a code has been sent, the get-code view is expected to be disabled.
        assertFalse(code.findViewById(R.id.bind_tx_get_code).isEnabled());
        click(code, R.id.bind_bt_next);
        RegisterActivity register = follow(code, RegisterActivity.class);
        type(register, R.id.pass_et_old, "小红");
        type(register, R.id.pass_et_password, "abc123");
        // the password travels in the request's body, not in its address
        java.lang.reflect.Method clientOf = ApiServiceFactory.class.getDeclaredMethod("getOkHttpClient");
        clientOf.setAccessible(true);
        OkHttpClient client = (OkHttpClient) clientOf.invoke(null);
        final List<String> urls = new ArrayList<>();
        // Records every request URL and passes the request on unchanged, so the register call
        // behaves as normal.
        Interceptor recordUrl = chain -> {
            urls.add(chain.request().urlString());
            return chain.proceed(chain.request());
        };
        // The recorder is added just before the click so it sees the requests that the click sets
        // off.
        client.interceptors().add(recordUrl);
        click(register, R.id.pass_btn_sure);

        waitFinishing(register);
        // Removed once the screen has finished, so the interceptor does not stay on the client for
        // later tests.
        client.interceptors().remove(recordUrl);
        assertTrue(urls.toString(), urls.toString().contains("/AppBasic/app/register"));
        // Checks that the typed password appears in none of the recorded URLs.
        assertFalse(urls.toString(), urls.toString().contains("abc123"));
        assertEquals("注册成功", toast());
        started(register, MainActivity.class);
        // A fresh backend login must return the same id the screen stored, which shows that
        // registration saved the new user's session.
        long id = login(phone, "abc123").getData().id;
        assertEquals(id, PreferenceHelper.getUserId());
        assertEquals("小红", login(phone, "abc123").getData().nickname);
    }

    @Test
    public void theAgreementInTheTipOpensTheAgreementPage() throws Exception {
        RegisterActivity register = open(RegisterActivity.class, new Intent().putExtra("number", newPhone()));
        TextView tip = (TextView) register.findViewById(R.id.pass_tx_tip);
        ((Spanned) tip.getText()).getSpans(14, 22, ClickableSpan.class)[0].onClick(tip);

        WebPageActivity page = follow(register, WebPageActivity.class);
        // The shadow WebView reports the URL the page last loaded.
        assertEquals("http://www.company.example/iterm", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void theChatTabsLoginGateLogsInWithTheRightPasswordAndOpensTheChat() throws Exception {
        final String phone = newPhone();
        register(phone, "secret1");
        MainActivity main = open(MainActivity.class, new Intent());
        // The test expects the chat tab to send a logged-out user to the login screen.
        click(main, R.id.tab_activity);
        NewLoginActivity login = follow(main, NewLoginActivity.class);
        type(login, R.id.et_member_account, phone);
        type(login, R.id.et_member_password, "secret1");
        click(login, R.id.btn_login);

        waitFinishing(login);
        assertEquals(phone, PreferenceHelper.getUserName());
        // Password login is expected to store login type 1, while the WeChat test below waits for
        // type 2.
        assertEquals(1, PreferenceHelper.getLoginType());
        assertEquals(login(phone, "secret1").getData().id.longValue(), PreferenceHelper.getUserId());
        started(main, ChatActivity.class);
    }

    @Test
    public void aWrongPasswordIsRefusedAndTheScreenStays() throws Exception {
        final String phone = newPhone();
        register(phone, "secret1");
        NewLoginActivity login = open(NewLoginActivity.class, new Intent());
        type(login, R.id.et_member_account, phone);
        type(login, R.id.et_member_password, "secret2");
        click(login, R.id.btn_login);

        waitUntil("refusal", new Callable<Boolean>() {
            public Boolean call() {
                return "密码错误".equals(toast());
            }
        });
        // On refusal the screen must stay open and no token may be stored; an absent token may
        // read as either null or empty.
        assertFalse(login.isFinishing());
        assertTrue(PreferenceHelper.getUserToken() == null || PreferenceHelper.getUserToken().isEmpty());
    }

    @Test
    public void aResetPasswordLogsInAutomaticallyAndReplacesTheOldOne() throws Exception {
        final String phone = newPhone();
        register(phone, "old123");
        NewLoginActivity login = open(NewLoginActivity.class, new Intent());
        click(login, R.id.password_get_tab);
        GetPwforCodeActivity code = follow(login, GetPwforCodeActivity.class);
        enterPhoneAndSmsCode(code, phone);
        click(code, R.id.bind_bt_next);
        ResetPWActivity reset = follow(code, ResetPWActivity.class);
        type(reset, R.id.pass_et_new, "new456");
        type(reset, R.id.pass_et_password, "new456");
        click(reset, R.id.pass_btn_sure);

        // The test waits for the login screen to finish, not the reset screen, because the reset
        // flow ends the whole chain.
        waitFinishing(login);
        assertEquals("重置成功", toast());
        assertEquals(login(phone, "new456").getData().id.longValue(), PreferenceHelper.getUserId());
        // The old password now returns code "1002", while the new one logs in with the stored id.
        assertEquals("1002", login(phone, "old123").getCode());
    }

    @Test
    public void aTokenUserSetsAPasswordAndThePersonCentreResumes() throws Exception {
        final String phone = newPhone();
        // Stores the registered user's session, as a token login would, without going through the
        // login screen.
        signIn(register(phone, "first1"));
        // The password flag starts at 2, and the test expects the screen to set it to 1 after
        // success.
        PreferenceHelper.setPassword(2);
        final List<Integer> resumed = new ArrayList<>();
        // The subscription is made before the screen opens so the position event posted when the
        // screen finishes is caught.
        EventBus.observeEvent(MyPositionEvent.class).subscribe(new Action1<MyPositionEvent>() {
            public void call(MyPositionEvent event) {
                resumed.add(event.position);
            }
        });
        // The position extra 3 is expected to come back in the resume event.
        TokenLoginPwActivity set = open(TokenLoginPwActivity.class, new Intent().putExtra("className", "PersonFragment2").putExtra("position", 3));
        type(set, R.id.pass_et_new, "second2");
        click(set, R.id.pass_btn_sure);

        waitFinishing(set);
        assertEquals("密码设置成功", toast());
        assertEquals(1, PreferenceHelper.getPassword());
        assertEquals(3, resumed.get(0).intValue());
        assertEquals("0000", login(phone, "second2").getCode());
    }

    @Test
    public void theWeChatButtonSignsInThroughWeChatsAnswer() throws Exception {
        // A unique WeChat account for each run makes the backend treat the sign-in as a new user.
        WeChatApp.account = "wx" + System.nanoTime();
        NewLoginActivity login = open(NewLoginActivity.class, new Intent());
        click(login, R.id.social_login);

        // Checks the last request the WeChat stub received for its scope and state.
        SendAuth.Req req = (SendAuth.Req) WeChatApp.received.get(WeChatApp.received.size() - 1);
        assertEquals("snsapi_userinfo", req.scope);
        assertEquals("123", req.state);
        // The next activity started on the application is taken as WeChat's answer and handed to
        // WXEntryActivity, which should finish at once.
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(open(WXEntryActivity.class, answer).isFinishing());
        // The login finishes asynchronously after the answer, so the test polls until type 2 and a
        // positive user id are stored.
        waitUntil("WeChat login", new Callable<Boolean>() {
            public Boolean call() {
                return PreferenceHelper.getLoginType() == 2 && PreferenceHelper.getUserId() > 0;
            }
        });
        // no password yet: the login gate asks to bind a phone next
        assertEquals(2, PreferenceHelper.getPassword());
        assertTrue(login.isFinishing());
    }

    @Test
    public void aWeChatUserBindsAPhoneWithAPasswordAndGoesHome() throws Exception {
        Map<String, Object> wechat = new HashMap<>();
        wechat.put("openId", "wx" + System.nanoTime());
        wechat.put("nickName", "微信用户");
        wechat.put("deviceId", "device");
        // Signs in a WeChat user through the API with a blocking call, skipping the WeChat
        // screens.
        signIn(ApiServiceFactory.getBasicApi().loginByOpenId(wechat).toBlocking().first().getData());
        final String phone = newPhone();
        // The type extra 1 selects the binding flow that goes on to set a password.
        WXBindActivity bind = open(WXBindActivity.class, new Intent().putExtra("type", 1));
        enterPhoneAndSmsCode(bind, phone);
        click(bind, R.id.bind_bt_next);
        WXSetPwActivity set = follow(bind, WXSetPwActivity.class);
        type(set, R.id.pass_et_new, "bind12");
        click(set, R.id.pass_btn_sure);

        waitFinishing(set);
        assertEquals("手机号绑定成功", toast());
        started(set, MainActivity.class);
        assertEquals("0000", login(phone, "bind12").getCode());
    }

    @Test
    public void aPhoneIsCheckedForFormatAndForBeingRegisteredBeforeACodeIsSent() throws Exception {
        String taken = newPhone();
        register(taken, "secret1");
        RegisterGetCodeAcitivity register = open(RegisterGetCodeAcitivity.class, new Intent());
        // A badly formed number is refused locally, so the toast is checked at once with no wait.
        type(register, R.id.bind_et_number, "12012345678");
        click(register, R.id.bind_tx_get_code);
        assertEquals("号码格式不正确", toast());
        type(register, R.id.bind_et_number, taken);
        click(register, R.id.bind_tx_get_code);
        // A registered phone is only found through a backend round trip, hence the polling.
        waitUntil("taken", new Callable<Boolean>() {
            public Boolean call() {
                return "手机号已被注册,找回密码重新登陆".equals(toast());
            }
        });

        GetPwforCodeActivity reset = open(GetPwforCodeActivity.class, new Intent());
        final String unknown = newPhone();
        type(reset, R.id.bind_et_number, unknown);
        click(reset, R.id.bind_tx_get_code);
        waitUntil("unknown", new Callable<Boolean>() {
            public Boolean call() {
                return "手机号还未注册".equals(toast());
            }
        });
        // Neither refused phone may have been sent a code.
        assertNull(Backend.smsCode(taken));
        assertNull(Backend.smsCode(unknown));
    }

    @Test
    public void aWrongSmsCodeStopsTheFlow() throws Exception {
        final String phone = newPhone();
        RegisterGetCodeAcitivity code = open(RegisterGetCodeAcitivity.class, new Intent());
        enterPhoneAndSmsCode(code, phone);
        // Chooses whichever of two six-digit strings differs from the real code, so the typed code
        // is always wrong.
        type(code, R.id.bind_et_code, Backend.smsCode(phone).equals("000000") ? "111111" : "000000");
        click(code, R.id.bind_bt_next);

        waitUntil("refusal", new Callable<Boolean>() {
            public Boolean call() {
                return "验证码错误".equals(toast());
            }
        });
        // After the refusal no next screen may have been started.
        assertNull(shadowOf(code).getNextStartedActivity());
    }

    @Test
    public void passwordsMustBeSixToTwelveCharactersAndConfirmedAlike() throws Exception {
        NewLoginActivity login = open(NewLoginActivity.class, new Intent());
        type(login, R.id.et_member_account, newPhone());
        // Five characters disable login, twelve enable it and thirteen disable it again, which
        // tests both ends of the six-to-twelve range.
        type(login, R.id.et_member_password, "12345");
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        type(login, R.id.et_member_password, "123456789012");
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
        type(login, R.id.et_member_password, "1234567890123");
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());

        RegisterActivity register = open(RegisterActivity.class, new Intent().putExtra("number", newPhone()));
        type(register, R.id.pass_et_old, "小红");
        type(register, R.id.pass_et_password, "12345");
        assertFalse(register.findViewById(R.id.pass_btn_sure).isEnabled());

        ResetPWActivity reset = open(ResetPWActivity.class, new Intent().putExtra("number", newPhone()));
        type(reset, R.id.pass_et_new, "abc123");
        type(reset, R.id.pass_et_password, "abc124");
        // The mismatch is caught on click without a backend call, so the toast can be read
        // straight away.
        click(reset, R.id.pass_btn_sure);
        assertEquals("两次输入的密码不一样", toast());
        assertFalse(reset.isFinishing());
    }
}
