/*
 * Drives the personal centre, profile and settings screens under Robolectric against a backend
 * started once per class. Results are checked through the server's API, the local prefs and the
 * chat options, not only through the screens. Most tests first register and sign in a fresh phone
 * account. They then reach a screen through the main screen's personal centre tab or grid and type
 * and tap with the shared driver helpers. Server answers arrive off the main thread, so the tests
 * poll with waitUntil. The avatar test needs the MediaScanner provider installed before each test
 * and the answer helper, which replies for the camera and then for the crop screen.
 */
package com.elritix.bumblebeeapp.activities;

import static com.elritix.bumblebeeapp.activities.AccountTestDriver.click;
import static com.elritix.bumblebeeapp.activities.AccountTestDriver.follow;
import static com.elritix.bumblebeeapp.activities.AccountTestDriver.idle;
import static com.elritix.bumblebeeapp.activities.AccountTestDriver.login;
import static com.elritix.bumblebeeapp.activities.AccountTestDriver.newPhone;
import static com.elritix.bumblebeeapp.activities.AccountTestDriver.open;
import static com.elritix.bumblebeeapp.activities.AccountTestDriver.profile;
import static com.elritix.bumblebeeapp.activities.AccountTestDriver.register;
import static com.elritix.bumblebeeapp.activities.AccountTestDriver.signIn;
import static com.elritix.bumblebeeapp.activities.AccountTestDriver.start;
import static com.elritix.bumblebeeapp.activities.AccountTestDriver.toast;
import static com.elritix.bumblebeeapp.activities.AccountTestDriver.type;
import static com.elritix.bumblebeeapp.activities.AccountTestDriver.waitFinishing;
import static com.elritix.bumblebeeapp.activities.AccountTestDriver.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.InputType;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.elritix.bumblebeeapp.R;
import org.robolectric.RuntimeEnvironment;
import com.elritix.bumblebeeapp.wxapi.WXEntryActivity;
import com.elritix.bumblebeeapp.activities.person.AboutUSActivity;
import com.elritix.bumblebeeapp.activities.person.ChangeNickNameActivity;
import com.elritix.bumblebeeapp.activities.person.ChangePasswdAcitivity;
import com.elritix.bumblebeeapp.activities.person.FeedBackActivity;
import com.elritix.bumblebeeapp.activities.person.PersonInfoActivity;
import com.elritix.bumblebeeapp.activities.person.PhoneBindActivity;
import com.elritix.bumblebeeapp.activities.person.SetPasswordActivity;
import com.elritix.bumblebeeapp.activities.person.SettingsActivity;
import com.elritix.bumblebeeapp.beans.UserInfoBean;
import com.elritix.bumblebeeapp.eventbus.EventBus;
import com.elritix.bumblebeeapp.http.ApiServiceFactory;
import com.elritix.bumblebeeapp.http.results.UserInfoResult;
import com.elritix.bumblebeeapp.im.ChatManager;
import com.elritix.bumblebeeapp.util.PreferenceHelper;
import com.easemob.chat.EMChatManager;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.WeChatApp;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import backend.Backend;

/**
 * Personal centre, profile and settings jobs through the program's screens.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonJobsTest {

    @BeforeClass
    public static void startBackend() {
        // Runs once before any test of the class, so one backend serves them all; SMS codes and
        // stored images are read back from it below.
        Backend.start();
    }

    /** The device's media scanner, which Android asks about a camera's output file (kept as it is). */
    public static class MediaScanner extends ContentProvider {
        /**
         * Ignores method and extras and turns arg, taken as a file path, into a file Uri under
         * EXTRA_STREAM, so every call gets the same kind of answer.
         */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports a successful start; the provider keeps no state, so nothing
            // else needs setting up.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // This and the getType, insert, delete and update hooks below answer null or 0, so
            // only call carries meaning here.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Before
    public void mediaScanner() {
        // Registered before each test under MediaStore.AUTHORITY, so the program's calls to that
        // authority reach MediaScanner.
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
    }

    /** Taps an entry of the sheet that is showing (ActionSheetDialog). */
    private static void pickFromSheet(int position) {
        // Takes the newest dialog Robolectric has recorded, so this must follow directly after the
        // tap that opened the sheet.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ListView list = (ListView) sheet.findViewById(R.id.action_sheet_dialog_list);
        // Builds a fresh row from the adapter instead of reading a laid-out child, because the
        // list has not been measured; positions count from 0 and the tap goes to the row's text
        // view.
        list.getAdapter().getView(position, null, list).findViewById(R.id.text).performClick();
        // Runs pending main-looper work so the choice has taken effect before the caller goes on.
        idle();
    }

    /** A host app (camera, crop) writes its picture where the program asked and answers OK. */
    private static void answer(Activity screen, byte[] picture) throws Exception {
        // Consumes the next queued launch, so successive calls answer launches in order: in the
        // avatar test, first the camera and then the crop screen that the camera's result starts.
        Intent asked = shadowOf(screen).getNextStartedActivity();
        Uri output = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The picture goes to the path of the EXTRA_OUTPUT Uri the program put in its request,
        // which is where the program later reads it.
        try (FileOutputStream out = new FileOutputStream(new File(output.getPath()))) {
            out.write(picture);
        }
        // An empty result Intent is enough, because the picture travels through the file and not
        // through the result data.
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent());
        idle();
    }

    /** Opens the personal centre tab of the main screen and taps the view with that id. */
    private static <T extends Activity> T fromPersonCentre(int id, Class<T> screen) throws Exception {
        // Each call opens a new MainActivity, so a test that calls this twice works on two
        // separate main screens.
        MainActivity main = open(MainActivity.class, new Intent());
        // The tab is tapped first because the id passed in belongs to a view on that tab.
        click(main, R.id.tab_home);
        click(main, id);
        return follow(main, screen);
    }

    /** Opens the personal centre tab of the main screen and taps that cell of its grid. */
    private static <T extends Activity> T fromPersonGrid(int cell, Class<T> screen) throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.tab_home);
        GridView grid = (GridView) main.findViewById(R.id.gridView);
        // Cells count from 0; the cell view comes from the adapter, and its click is expected to
        // start the given screen, which follow then returns.
        grid.getAdapter().getView(cell, null, grid).performClick();
        return follow(main, screen);
    }

    private static UserInfoResult signedInUser(String phone) throws Exception {
        // Every account made here gets the password "secret1", which later login calls use to
        // check what the screens changed.
        UserInfoResult user = register(phone, "secret1");
        signIn(user);
        // Phone accounts are marked with login type 1; the WeChat-only test sets 2 instead.
        PreferenceHelper.setLoginType(1);
        return user;
    }

    private static UserInfoResult weChatUser() {
        Map<String, Object> wechat = new HashMap<>();
        // The nanoTime suffix gives each call a new WeChat identity, so tests never share an
        // account.
        wechat.put("openId", "wx" + System.nanoTime());
        wechat.put("nickName", "微信用户");
        wechat.put("deviceId", "device");
        // Calls the login API directly and blocks on its first answer, so the account exists
        // before any screen opens.
        return ApiServiceFactory.getBasicApi().loginByOpenId(wechat).toBlocking().first().getData();
    }

    @Test
    public void aCameraPictureIsCroppedUploadedAndSavedAsTheAvatar() throws Exception {
        final String phone = newPhone();
        final UserInfoResult user = signedInUser(phone);
        // String.valueOf turns a null avatar into "null", so the change check below also works for
        // an account without an avatar.
        final String before = String.valueOf(user.avatar);
        ActivityController<PersonInfoActivity> info = start(PersonInfoActivity.class, new Intent());
        click(info.get(), R.id.item_photo);
        // Entry 0 starts the capture that the first answer call replies to.
        pickFromSheet(0);
        byte[] photo = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        // The camera gets a throwaway 5-byte picture and the crop screen then gets photo, so the
        // final comparison proves that the cropped bytes were uploaded, not the camera's.
        answer(info.get(), new byte[]{(byte) 0xFF, (byte) 0xD8, 9, (byte) 0xFF, (byte) 0xD9});
        answer(info.get(), photo);
        // Watches the same object that was handed to signIn, so the wait ends once the program
        // writes the new avatar name into it.
        waitUntil("upload", new Callable<Boolean>() {
            public Boolean call() {
                return !before.equals(String.valueOf(user.avatar));
            }
        });
        // Destroying the screen is expected to send the profile, so the server copy is polled only
        // after the teardown.
        info.pause().stop().destroy();

        waitUntil("avatar saved", new Callable<Boolean>() {
            public Boolean call() {
                return user.avatar.equals(profile().avatar);
            }
        });
        // Fetches the stored image under the new avatar name from the image host and copies it
        // byte by byte, so the comparison covers all 7 bytes of photo.
        ByteArrayOutputStream served = new ByteArrayOutputStream();
        try (InputStream in = new URL("http://img1.images.example/" + user.avatar).openStream()) {
            for (int b; (b = in.read()) >= 0; ) served.write(b);
        }
        assertArrayEquals(photo, served.toByteArray());
    }

    @Test
    public void aNewNicknameAndGenderAreSentWhenTheProfileCloses() throws Exception {
        final String phone = newPhone();
        signedInUser(phone);
        ActivityController<PersonInfoActivity> info = start(PersonInfoActivity.class, new Intent());
        click(info.get(), R.id.item_nickname);
        ChangeNickNameActivity nick = follow(info.get(), ChangeNickNameActivity.class);
        type(nick, R.id.nick_name_input, "大熊");
        // The title bar's right button confirms the nickname, and the screen must be finishing at
        // once, without waiting for the server.
        click(nick, R.id.titlebar_right_id);
        assertTrue(nick.isFinishing());
        click(info.get(), R.id.item_sex);
        // Sheet position 1 is expected to end up as gender 2 on the server, as the last assertion
        // checks.
        pickFromSheet(1);
        // Nickname and gender are only sent when the profile screen is destroyed, so both arrive
        // in one save.
        info.pause().stop().destroy();

        waitUntil("profile saved", new Callable<Boolean>() {
            public Boolean call() {
                return "大熊".equals(profile().nickname);
            }
        });
        assertEquals(2, profile().gender);
    }

    @Test
    public void aPhoneUserChangesTheNumberWithTheNewNumbersCode() throws Exception {
        final String phone = newPhone();
        signedInUser(phone);
        SettingsActivity settings = fromPersonCentre(R.id.settings, SettingsActivity.class);
        click(settings, R.id.item_phone);
        PhoneBindActivity bind = follow(settings, PhoneBindActivity.class);
        // Switches the bind screen from the current number to entering a new one.
        click(bind, R.id.phone_rebind);
        final String next = newPhone();
        type(bind, R.id.input_phone, next);
        click(bind, R.id.getIdentify);
        // The code is read from the backend's SMS record for the new number, so no real message is
        // needed.
        waitUntil("SMS code", new Callable<Boolean>() {
            public Boolean call() {
                return Backend.smsCode(next) != null;
            }
        });
        type(bind, R.id.inputIdentify, Backend.smsCode(next));
        click(bind, R.id.next);

        // Blocks until the bind screen finishes, which it does only after the server accepts the
        // new number.
        waitFinishing(bind);
        // The same password now logs in under the new number with code "0000", while the old
        // number gets "1001".
        assertEquals("0000", login(next, "secret1").getCode());
        assertEquals("1001", login(phone, "secret1").getCode());
    }

    @Test
    public void aWeChatUserWithoutPhoneBindsOneAndSetsAPassword() throws Exception {
        signIn(weChatUser());
        // This account has no phone, so login type 2 is set instead of the 1 used for phone
        // accounts.
        PreferenceHelper.setLoginType(2);
        // The bind screen is opened directly with an empty Intent, not from settings.
        PhoneBindActivity bind = open(PhoneBindActivity.class, new Intent());
        final String phone = newPhone();
        type(bind, R.id.input_phone, phone);
        click(bind, R.id.getIdentify);
        waitUntil("SMS code", new Callable<Boolean>() {
            public Boolean call() {
                return Backend.smsCode(phone) != null;
            }
        });
        type(bind, R.id.inputIdentify, Backend.smsCode(phone));
        click(bind, R.id.next);
        // After the code is accepted, the bind screen starts SetPasswordActivity for the WeChat
        // account.
        SetPasswordActivity set = follow(bind, SetPasswordActivity.class);
        type(set, R.id.pass_et_new, "wxpass1");
        click(set, R.id.pass_btn_sure);

        waitFinishing(set);
        // Logging in with the new phone and "wxpass1" proves that both the number and the password
        // reached the server.
        assertEquals("0000", login(phone, "wxpass1").getCode());
    }

    @Test
    public void theOldPasswordIsNeededToChangeIt() throws Exception {
        final String phone = newPhone();
        signedInUser(phone);
        SettingsActivity settings = fromPersonCentre(R.id.settings, SettingsActivity.class);
        click(settings, R.id.item_password);
        ChangePasswdAcitivity change = follow(settings, ChangePasswdAcitivity.class);
        // The old-password field must mask its input: its type has to be exactly the text class
        // plus the password variation.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, ((TextView) change.findViewById(R.id.pass_et_old)).getInputType());
        type(change, R.id.pass_et_old, "wrong1");
        type(change, R.id.pass_et_new, "newpw1");
        type(change, R.id.pass_et_password, "newpw1");
        click(change, R.id.pass_btn_sure);
        // A wrong old password is refused by the server, so its toast is polled; the mismatch
        // check below is answered locally and asserted at once.
        waitUntil("refusal", new Callable<Boolean>() {
            public Boolean call() {
                return "原密码错误".equals(toast());
            }
        });
        // Only the confirmation changes, to newpw2, so the second tap fails on the mismatch
        // between the two new-password fields.
        type(change, R.id.pass_et_password, "newpw2");
        click(change, R.id.pass_btn_sure);
        assertEquals("两次输入不一样", toast());
        // The new field still holds newpw1 from the first try, so now all three fields are valid
        // and the change is sent.
        type(change, R.id.pass_et_old, "secret1");
        type(change, R.id.pass_et_password, "newpw1");
        click(change, R.id.pass_btn_sure);

        waitFinishing(change);
        assertEquals("密码修改成功", toast());
        assertEquals("0000", login(phone, "newpw1").getCode());
    }

    @Test
    public void weChatIsBoundThroughWeChatAndUnboundAfterConfirming() throws Exception {
        signedInUser(newPhone());
        // A fresh account name for the WeChat library keeps this binding apart from earlier tests.
        WeChatApp.account = "wx" + System.nanoTime();
        SettingsActivity settings = fromPersonCentre(R.id.settings, SettingsActivity.class);
        click(settings, R.id.item_weixin);
        // The tap must send WeChat an auth request; the latest request received has to be a
        // SendAuth.Req with state "1".
        assertEquals("1", ((SendAuth.Req) WeChatApp.received.get(WeChatApp.received.size() - 1)).state);
        // Replies for WeChat by opening WXEntryActivity with the intent the application started.
        open(WXEntryActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        waitUntil("bound", new Callable<Boolean>() {
            public Boolean call() {
                // Binding counts as done once the server profile lists third-party info.
                return !AccountTestDriver.profile().thirdInfo.isEmpty();
            }
        });

        // Unbinding needs an account with both WeChat and a phone, so a WeChat login is given a
        // phone and password through the API.
        UserInfoResult both = weChatUser();
        final String phone = newPhone();
        UserInfoResult bound = ApiServiceFactory.getBasicApi().phoneBindWithPwd(both.id, both.token, phone, "secret1").toBlocking().first().getData();
        // The session is signed in with the WeChat login's token instead of the one in the bind
        // answer.
        bound.token = both.token;
        signIn(bound);
        PreferenceHelper.setLoginType(1);
        settings = fromPersonCentre(R.id.settings, SettingsActivity.class);
        click(settings, R.id.item_weixin);
        // For a bound account the tap opens a confirm dialog, and confirm_ok accepts it.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ok).performClick();

        waitUntil("unbound", new Callable<Boolean>() {
            public Boolean call() {
                return "微信号解绑成功".equals(toast());
            }
        });
        // A phone login then shows empty thirdInfo, so the unbind reached the server and not just
        // the screen.
        assertTrue(login(phone, "secret1").getData().thirdInfo.isEmpty());
    }

    @Test
    public void theSoundAndVibrationSwitchesReachTheChatOptionsAndThePrefs() throws Exception {
        signedInUser(newPhone());
        SettingsActivity settings = fromPersonCentre(R.id.settings, SettingsActivity.class);
        // A new account starts with sound on.
        assertTrue(PreferenceHelper.getVoice());
        click(settings, R.id.voice);
        // Each tap toggles one switch, so after these two taps both sound and vibration are off.
        click(settings, R.id.vibrate);

        assertFalse(PreferenceHelper.getVoice());
        assertFalse(PreferenceHelper.getVibrate());
        // The chat SDK options must follow the switches at once, not only the prefs.
        assertFalse(EMChatManager.getInstance().getChatOptions().getNoticedBySound());
        assertFalse(EMChatManager.getInstance().getChatOptions().getNoticedByVibrate());
        // Turning sound back on leaves vibration off, which the restart below must keep.
        click(settings, R.id.voice);
        assertTrue(PreferenceHelper.getVoice());
        // a restart sets the chat options up from the prefs again
        ChatManager.getInstance(settings).initChatSdk(settings);
        // Vibration is still off after the re-init, so the options were rebuilt from the prefs and
        // not reset to defaults.
        assertFalse(EMChatManager.getInstance().getChatOptions().getNoticedByVibrate());
    }

    @Test
    public void loggingOutEndsTheSession() throws Exception {
        signedInUser(newPhone());
        SettingsActivity settings = fromPersonCentre(R.id.settings, SettingsActivity.class);
        click(settings, R.id.exit);

        // Tapping exit must close settings at once.
        assertTrue(settings.isFinishing());
        // Either a null or an empty token counts as logged out.
        assertTrue(PreferenceHelper.getUserToken() == null || PreferenceHelper.getUserToken().isEmpty());
        assertEquals(0L, PreferenceHelper.getUserId());
        // The sticky UserInfoBean stays posted but carries a null id, so readers get an empty user
        // rather than no event.
        assertEquals(null, EventBus.getStickyEvent(UserInfoBean.class).id);
    }

    @Test
    public void feedbackNeedsContentAndIsThenSent() throws Exception {
        UserInfoResult user = signedInUser(newPhone());
        // Grid cell 5, counting from 0, is the feedback screen.
        FeedBackActivity feedback = fromPersonGrid(5, FeedBackActivity.class);
        // Sending with no content is refused locally, so the toast is asserted without waiting.
        click(feedback, R.id.titlebar_right_id);
        assertEquals("内容不能为空", toast());
        type(feedback, R.id.et_content, "希望增加更多城市");
        type(feedback, R.id.et_email, "a@b.example");
        // A bad token makes the server refuse the request, so that toast is polled.
        PreferenceHelper.setUserToken("stale");
        click(feedback, R.id.titlebar_right_id);
        waitUntil("refusal", new Callable<Boolean>() {
            public Boolean call() {
                return "登录已失效，请重新登录".equals(toast());
            }
        });
        // With the real token back, the same typed content is sent again.
        PreferenceHelper.setUserToken(user.token);
        click(feedback, R.id.titlebar_right_id);

        // The screen finishes only after the server accepts the feedback.
        waitFinishing(feedback);
        assertEquals("提交成功", toast());
    }

    @Test
    public void aboutUsOpensFromThePersonCentreGridAndShowsTheVersion() throws Exception {
        // No sign-in is needed here; grid cell 4 opens the about screen.
        AboutUSActivity about = fromPersonGrid(4, AboutUSActivity.class);
        // The version label must begin with the prefix 版本.
        assertTrue(((android.widget.TextView) about.findViewById(R.id.about_version)).getText().toString().startsWith("版本"));
        click(about, R.id.titlebar_left_id);
        // The title bar's left button closes the screen.
        assertTrue(about.isFinishing());
    }
}
