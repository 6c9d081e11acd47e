/*
 * Static helpers for the Robolectric chat and account tests. Each user action runs its view call
 * and then drains the main looper, so posted handler work is applied before the test reads state.
 * Answers that arrive from other threads are awaited with waitUntil, which idles and polls.
 * Backend calls block on the first emitted response, and signIn returns only after the upload
 * token is stored.
 */
package com.elritix.bumblebeeapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elritix.bumblebeeapp.beans.UserInfoBean;
import com.elritix.bumblebeeapp.beans.events.LoginEvent;
import com.elritix.bumblebeeapp.eventbus.EventBus;
import com.elritix.bumblebeeapp.http.ApiResponse;
import com.elritix.bumblebeeapp.http.ApiServiceFactory;
import com.elritix.bumblebeeapp.http.results.UserInfoResult;
import com.elritix.bumblebeeapp.util.PreferenceHelper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * What the account and person-centre tests do as a user: type, tap, follow the screen that opens,
 * and wait for the backend replacement's answers to arrive on the main looper.
 */
final class AccountTestDriver {
    /**
     * Seeded below 50,000,000 so separate runs tend to differ; incrementAndGet keeps numbers
     * distinct within a run, even across threads.
     */
    private static final AtomicInteger phones = new AtomicInteger(new Random().nextInt(50000000));

    static String newPhone() {
        // Counter 12345 gives 15800012345; eight-digit padding keeps the number at 11 characters
        // while the counter stays under 100,000,000.
        return String.format("158%08d", phones.incrementAndGet());
    }

    static void idle() {
        // Runs the tasks already due on the main looper without advancing its clock, so delayed
        // posts stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
        // 500 rounds of idle, check and 10 ms sleep, about five seconds in all; checking after
        // idle lets results posted from other threads be applied first. On timeout, fail throws an
        // AssertionError naming what was awaited.
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out waiting for " + what);
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        idle();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static <T extends Activity> ActivityController<T> start(Class<T> screen, Intent intent) {
        // setup runs create, start and resume and shows the window. The controller is returned so
        // the caller can later pause, stop and destroy the screen, which open's bare activity does
        // not allow.
        return Robolectric.buildActivity(screen, intent).setup();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return start(screen, intent).get();
    }

    /** The screen that from has started (waits for it, as it may follow a backend answer). */
    static Intent started(final Activity from, Class<? extends Activity> screen) throws Exception {
        // Peeks while polling so nothing is consumed, then takes the start; if another screen
        // started first, the class-name check fails.
        waitUntil(screen.getSimpleName(), new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static <T extends Activity> T follow(Activity from, Class<T> screen) throws Exception {
        return open(screen, started(from, screen));
    }

    static void waitFinishing(final Activity activity) throws Exception {
        waitUntil(activity.getClass().getSimpleName() + " finishing", new Callable<Boolean>() {
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    /** The first view of a type under root, depth first. */
    static <T extends View> T find(View root, Class<T> type) {
        // Pre-order walk: root itself counts, children are searched in index order, and null means
        // no view of that type exists.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static UserInfoResult register(String phone, String password) {
        return ApiServiceFactory.getBasicApi().register(phone, "device", password, "小明").toBlocking().first().getData();
    }

    static ApiResponse<UserInfoResult> login(String phone, String password) {
        // Returns the whole response rather than just its data, so a caller can inspect a refused
        // login too.
        return ApiServiceFactory.getBasicApi().loginByPhoneAndPwd(phone, "device", password).toBlocking().first();
    }

    /** The signed-in user as the backend now has it (the token stays valid, unlike a new login). */
    static UserInfoResult profile() {
        // Needs the user id and token that sign-in stored in preferences.
        return ApiServiceFactory.getBasicApi().loginByToken(PreferenceHelper.getUserId(), PreferenceHelper.getUserToken(), "device", "client").toBlocking().first().getData();
    }

    /** The program's own sign-in tail: LoginEvent (token, id, upload token) and the sticky user. */
    static void signIn(final UserInfoResult user) throws Exception {
        // LoginEvent goes out before the sticky user bean. The wait ends only when a non-empty
        // upload token is in preferences.
        EventBus.postEvent(new LoginEvent(user.token, user.id, user.chatId, user.chatPassword), LoginEvent.class);
        EventBus.postStickyEvent(user, UserInfoBean.class);
        waitUntil("upload token", new Callable<Boolean>() {
            public Boolean call() {
                String token = PreferenceHelper.getQiniuToken();
                return token != null && !token.isEmpty();
            }
        });
    }
}
