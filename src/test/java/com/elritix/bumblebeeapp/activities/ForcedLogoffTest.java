/*
 * Drives a forced sign-out from start to finish against the test backend. A user is registered and
 * signed in on this device, the same account logs in again, and the chat session then logs in with
 * that user's chat id and password. The test waits until the stored user id drops to zero. It then
 * checks three things: the next screen started on the application is TipActivity, its message
 * holds the expected text, and its ok button finishes it.
 */
package com.elritix.bumblebeeapp.activities;

import static com.elritix.bumblebeeapp.activities.AccountTestDriver.login;
import static com.elritix.bumblebeeapp.activities.AccountTestDriver.newPhone;
import static com.elritix.bumblebeeapp.activities.AccountTestDriver.register;
import static com.elritix.bumblebeeapp.activities.AccountTestDriver.signIn;
import static com.elritix.bumblebeeapp.activities.AccountTestDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.http.results.UserInfoResult;
import com.elritix.bumblebeeapp.util.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import backend.Backend;

/**
 * Alone in its class: AppManager keeps the Application it was first made with, for the whole JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class ForcedLogoffTest {

    @Before
    public void setUp() {
        // The backend starts before each test, so that register, signIn and login have a server to
        // answer them.
        Backend.start();
    }

    // The account signs in on another phone: the IM conflict, the token check, then the user is
    // signed out here and told why.
    @Test
    public void aSignInElsewhereSignsOutAndShowsTheTip() throws Exception {
        String phone = newPhone();
        UserInfoResult user = register(phone, "secret1");
        signIn(user);
        // This second login with the same phone and password is what the test's own comment calls
        // signing in elsewhere.
        login(phone, "secret1");
        EMChatManager.openSession().login(user.chatId, user.chatPassword, null);
        waitUntil("logoff", new Callable<Boolean>() {
            public Boolean call() {
                // A user id of zero is the state the test treats as signed out, and waitUntil
                // polls for it under the label "logoff".
                return PreferenceHelper.getUserId() == 0;
            }
        });

        // This takes the next start recorded on the application itself, so the tip must be the
        // earliest start there that nothing has consumed yet.
        Intent tip = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TipActivity.class.getName(), tip.getComponent().getClassName());
        TipActivity screen = AccountTestDriver.open(TipActivity.class, tip);
        assertTrue(((TextView) screen.findViewById(R.id.msg)).getText().toString().contains("其他设备"));
        AccountTestDriver.click(screen, R.id.ok);
        assertTrue(screen.isFinishing());
    }
}
