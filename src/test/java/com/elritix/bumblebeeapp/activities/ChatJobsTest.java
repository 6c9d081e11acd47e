/*
 * Robolectric tests that drive ChatActivity end to end against Backend, which is started once per
 * class. Each test registers a fresh user, replays the sign-in through AccountTestDriver and waits
 * for the IM login, then opens the chat for a group type and waits for its dispatched assistant.
 * Group membership on the IM server is set with imGroup. The assistant's side either sends into
 * the group directly or reads what the group received through a second session. Assertions read
 * the activity's adapter and header, the notification manager, EventBus sticky events and toasts.
 */
package com.elritix.bumblebeeapp.activities;

import static com.elritix.bumblebeeapp.activities.AccountTestDriver.find;
import static com.elritix.bumblebeeapp.activities.AccountTestDriver.click;
import static com.elritix.bumblebeeapp.activities.AccountTestDriver.idle;
import static com.elritix.bumblebeeapp.activities.AccountTestDriver.login;
import static com.elritix.bumblebeeapp.activities.AccountTestDriver.newPhone;
import static com.elritix.bumblebeeapp.activities.AccountTestDriver.register;
import static com.elritix.bumblebeeapp.activities.AccountTestDriver.signIn;
import static com.elritix.bumblebeeapp.activities.AccountTestDriver.toast;
import static com.elritix.bumblebeeapp.activities.AccountTestDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.beans.ChatBean;
import com.elritix.bumblebeeapp.beans.events.MsgTypeEvent;
import com.elritix.bumblebeeapp.beans.events.ServiceEvent;
import com.elritix.bumblebeeapp.chat.layout.MsgPhotoLayout;
import com.elritix.bumblebeeapp.chat.message.ChatMessageBean;
import com.elritix.bumblebeeapp.chat.message.SendStatus;
import com.elritix.bumblebeeapp.chat.message.TextMessage;
import com.elritix.bumblebeeapp.chatdata.ChatRepository;
import com.elritix.bumblebeeapp.eventbus.EventBus;
import com.elritix.bumblebeeapp.http.ApiServiceFactory;
import com.elritix.bumblebeeapp.http.results.ServiceResultBean;
import com.elritix.bumblebeeapp.http.results.UserInfoResult;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import backend.Backend;

/**
 * Chat with the assistant. The IM stand-in's server side (accounts, groups) is set
 * up here as the app's backend would through Easemob's REST API; the assistant talks through
 * EMChatManager.sendFromMember or its own session.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    /**
     * Set by openChat or dispatchFailure. JUnit makes a new instance per test, so it is null in
     * tests that open no chat, and leaveChat then skips teardown.
     */
    private ActivityController<ChatActivity> chat;
    /**
     * Set by signedInUser; assistantSession reads its id for dispatchService.
     */
    private UserInfoResult user;

    @BeforeClass
    public static void startBackend() {
        // Runs once before any test of the class, so every test here shares one Backend.
        Backend.start();
    }

    @After
    public void leaveChat() {
        // Drains the main looper before teardown, so callbacks queued by the test's last actions
        // run while the chat is still resumed.
        idle();
        if (chat != null) {
            chat.pause().stop().destroy();
        }
    }

    // ---- helpers ----

    private static void frames() {
        // Unlike idle, advances the looper clock by 200 ms, so postDelayed work due in that window
        // also runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** A new user, signed in the way the program signs in. */
    private UserInfoResult signedInUser() throws Exception {
        // A new number per call keeps each test's account separate on the shared backend.
        String phone = newPhone();
        user = register(phone, "secret1");
        signIn(user);
        // signIn returns once the upload token is stored, and the IM login finishes on its own.
        // The wait lasts until the IM client reports this user's chat id as current.
        waitUntil("IM sign-in", new Callable<Boolean>() {
            public Boolean call() {
                return user.chatId.equals(EMChatManager.getInstance().getCurrentUser());
            }
        });
        user.phone = phone;
        return user;
    }

    /** Opens the chat of a group type and waits for dispatchService's answer. */
    private ChatActivity openChat(int groupType) throws Exception {
        // Kept in the field so leaveChat tears it down. An assistantId above zero is taken as the
        // sign that the dispatchService answer has been applied.
        chat = AccountTestDriver.start(ChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("groupType", groupType));
        final ChatActivity activity = chat.get();
        waitUntil("dispatchService", new Callable<Boolean>() {
            public Boolean call() {
                return activity.assistantId > 0;
            }
        });
        return activity;
    }

    private static String imGroup(ChatActivity activity) {
        // IM group id that the dispatched service gave for the open chat's group type; this needs
        // openChat's wait to have finished.
        String hx = activity.msgTypeEvent.get(activity.groupType).service.hxgroupId;
        imGroup(hx);
        return hx;
    }

    private static void imGroup(String hx) {
        // Creates the group on the IM server with the member ids that Backend holds for hx.
        EMChatManager.createGroupOnServer(hx, Backend.groupMembers(hx).toArray(new String[0]));
    }

    private static EMMessage assistantMessage(String hx, int groupType, String text) {
        // Builds the assistant's text in the app's format: type 1, the text under message, the
        // group type and a random uuid, addressed to the group as a group chat. Tests override
        // single attributes to build other cases.
        EMMessage m = EMMessage.createSendMessage(EMMessage.Type.TXT);
        m.setAttribute("type", 1);
        m.setAttribute("message", text);
        m.setAttribute("groupType", groupType);
        m.setAttribute("uuid", UUID.randomUUID().toString());
        m.setReceipt(hx);
        m.setChatType(EMMessage.ChatType.GroupChat);
        return m;
    }

    private static void assistantSays(String hx, int groupType, String text) {
        // Sends as the assistant account of the group type; the assertion fails the test if the
        // send is not accepted.
        assertTrue(EMChatManager.sendFromMember(Backend.assistantChatId(groupType), assistantMessage(hx, groupType, text)));
    }

    /** The assistant's own IM session, signed in with the account the backend made for it. */
    private EMChatManager assistantSession(int groupType) {
        // Dispatches again for the user so Backend has the assistant account for the group type,
        // then signs that account in on a session of its own, whose conversations are separate
        // from the app's.
        ApiServiceFactory.getHowHowApi().dispatchService(user.id, groupType).toBlocking().first();
        String id = Backend.assistantChatId(groupType);
        EMChatManager session = EMChatManager.openSession();
        session.login(id, Backend.chatPassword(id), null);
        return session;
    }

    private static List<String> texts(ChatActivity activity) {
        List<String> texts = new ArrayList<>();
        // Keeps only text entries, in adapter order, so indexes here differ from adapter.messages
        // indexes whenever other kinds are in the list.
        for (Object message : activity.adapter.messages) {
            if (message instanceof TextMessage) {
                texts.add(((TextMessage) message).getText());
            }
        }
        return texts;
    }

    private static List<String> textsReceived(EMChatManager session, String hx) {
        List<String> texts = new ArrayList<>();
        for (EMMessage m : session.getConversation(hx).getAllMessages()) {
            // Only incoming type-1 messages count, so the session's own sends and other kinds are
            // left out.
            if (m.direct == EMMessage.Direct.RECEIVE && m.getIntAttribute("type", 0) == 1) {
                texts.add(m.getStringAttribute("message", null));
            }
        }
        return texts;
    }

    /** What the system says about the app's process (foreground, or in the background). */
    private static void appProcess(int importance) {
        // Replaces the process list that ActivityManager reports with one entry for this package
        // and pid at the given importance; any code asking for running processes sees that value.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                RuntimeEnvironment.getApplication().getPackageName(), android.os.Process.myPid(), null);
        process.importance = importance;
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setProcesses(Collections.singletonList(process));
    }

    private static void sendText(ChatActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.actv_text)).append(text);
        click(activity, R.id.btn_send);
        idle();
    }

    // ---- jobs ----

    @Test
    public void j28_openChat_headerNamesTheDispatchedAssistant() throws Exception {
        // Group type 2: the header shows the dispatched assistant's title and name, and the sticky
        // ServiceEvent carries the IM group id the chat uses.
        signedInUser();
        ChatActivity activity = openChat(2);

        assertEquals("护肤助理", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals("护肤顾问", ((TextView) activity.findViewById(R.id.name)).getText().toString());
        assertEquals(activity.msgTypeEvent.get(2).service.hxgroupId, EventBus.getStickyEvent(ServiceEvent.class).groupId);
    }

    @Test
    public void j29_textWithEmoji_reachesTheAssistant() throws Exception {
        signedInUser();
        ChatActivity activity = openChat(1);
        String hx = imGroup(activity);
        // The group and the assistant session are set up before anything is sent, so the session
        // is a reader of the group when the text arrives.
        EMChatManager assistant = assistantSession(1);
        sendText(activity, "   ");   // blank: not sent, the field is cleared

        // Opens the emoji panel; frames gives its pager time to lay out before the grid is
        // searched.
        click(activity, R.id.btn_emojis);
        frames();
        GridView emojis = find(activity.findViewById(R.id.view_pager), GridView.class);
        // Tapping the first cell puts its emoji into the input, and sendText then appends the
        // typed text after it.
        emojis.performItemClick(emojis.getChildAt(0), 0, 0);
        sendText(activity, "你好");
        frames();

        // A single received text, emoji first, shows that the blank send produced no message.
        assertEquals(Collections.singletonList("\uD83D\uDE04你好"), textsReceived(assistant, hx));
        assertEquals(Collections.singletonList("\uD83D\uDE04你好"), texts(activity));
        // Index 1 is the sent message's position in the adapter list.
        assertEquals(SendStatus.SUCCESS, activity.adapter.messages.get(1).getMsgStatus());
        assertEquals("", ((EditText) activity.findViewById(R.id.actv_text)).getText().toString());
    }

    @Test
    public void j34_history_localRowsFirst_thenOlderPageWhenPulled() throws Exception {
        signedInUser();
        // Dispatching group type 0 without opening the chat gives the IM group id the history is
        // written to.
        ServiceResultBean service = ApiServiceFactory.getHowHowApi().dispatchService(user.id, 0).toBlocking().first().getData();
        EMChatManager.getInstance().logout();   // the assistant's messages reach only the server's archive
        // Fifteen messages an hour apart: index 0 is 15 h ago and index 14 is 1 h ago, so
        // createTime order matches index order.
        long start = System.currentTimeMillis() - 15 * 3600_000L;
        for (int i = 0; i < 15; i++) {
            String uuid = "h" + i + "-" + user.id;
            String data = "{\"message\":\"第" + i + "条\"}";
            long time = start + i * 3600_000L;
            // Each message gets a fixed uuid and createTime, so the server copy and the local row
            // below describe the same message.
            EMMessage m = assistantMessage(service.hxgroupId, 0, "第" + i + "条");
            m.setAttribute("uuid", uuid);
            m.setAttribute("createTime", String.valueOf(time));
            if (i == 5) {   // the oldest stored row is a type the app does not show (6), as the server hands it back
                m.setAttribute("type", 6);
                data = "{\"type\":6,\"uuid\":\"" + uuid + "\"}";
            }
            // Index 5 is sent from the user's own account; all the others come from the assistant.
            assertTrue(EMChatManager.sendFromMember(i == 5 ? user.chatId : Backend.assistantChatId(0), m));
            // Only indexes 5 to 14 are saved locally: ten rows. The type-6 row is not shown, so
            // the first page holds nine texts, numbers 6 to 14.
            if (i >= 5) {
                ChatBean row = new ChatBean();
                row.setUuid(uuid);
                row.setType(i == 5 ? 6 : 1);
                row.setData(data);
                row.setCreateTime(time);
                row.setGroupType(0);
                ChatRepository.saveChat(row);
            }
        }

        final ChatActivity activity = openChat(0);
        waitUntil("local page", new Callable<Boolean>() {
            public Boolean call() {
                return texts(activity).size() == 9;
            }
        });
        assertEquals("第6条", texts(activity).get(0));
        assertEquals("第14条", texts(activity).get(8));

        SwipeRefreshLayout swipe = (SwipeRefreshLayout) activity.findViewById(R.id.swipe_refresh);
        // SwipeRefreshLayout has no getter for its listener, so the private field is read and
        // onRefresh is called directly, as a pull-down would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // The older page adds archived messages 0 to 4: 9 + 5 = 14 texts, oldest first.
        waitUntil("remote page", new Callable<Boolean>() {
            public Boolean call() {
                return texts(activity).size() == 14;
            }
        });
        assertEquals("第0条", texts(activity).get(0));
        assertEquals(SendStatus.SUCCESS, activity.adapter.messages.get(1).getMsgStatus());
        assertEquals("第14条", texts(activity).get(13));
    }

    @Test
    public void j35_receive_inOpenChat_countInOtherGroup_notificationInBackground() throws Exception {
        signedInUser();
        final ChatActivity activity = openChat(1);
        // The open chat is group type 1; a second group for type 2 is dispatched and created so
        // that a message can arrive outside the open chat.
        String hx = imGroup(activity);
        // Foreground first: no notification is expected while the app is in front.
        appProcess(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        String other = ApiServiceFactory.getHowHowApi().dispatchService(user.id, 2).toBlocking().first().getData().hxgroupId;
        imGroup(other);

        assistantSays(hx, 1, "您要的商品到货了");
        idle();
        assertEquals(Collections.singletonList("您要的商品到货了"), texts(activity));

        // A message for the other group is not listed here. It raises that group's unread count to
        // 1 in both the sticky MsgTypeEvent and MsgTypeEvent's own copy, and it posts no
        // notification.
        assistantSays(other, 2, "护肤报告已出");
        idle();
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
        assertEquals(1, EventBus.getStickyEvent(MsgTypeEvent.class).get(2).count);
        assertEquals(1, MsgTypeEvent.getMsgTypeEvent().get(2).count);

        // Cached importance means background, so even a message for the open chat now produces a
        // notification.
        appProcess(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
        assistantSays(hx, 1, "快递已发出");
        idle();

        List<Notification> shown = shadowOf(nm).getAllNotifications();
        assertEquals(1, shown.size());
        assertTrue(shadowOf(shown.get(0)).getContentText().toString().endsWith("神猪:快递已发出"));
        // The notification's tap intent reopens ChatActivity on group type 1, the group of the
        // message.
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(ChatActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(1, tap.getIntExtra("groupType", -1));
    }

    @Test
    public void j38_failedMessage_isResentFromItsBubble() throws Exception {
        signedInUser();
        final ChatActivity activity = openChat(1);
        String hx = imGroup(activity);
        EMChatManager assistant = assistantSession(1);

        // While signed out of the IM the send fails; index 1 holds the sent message.
        EMChatManager.getInstance().logout();
        sendText(activity, "在吗");
        frames();
        assertEquals(SendStatus.FAILURE, activity.adapter.messages.get(1).getMsgStatus());

        // Signing back in before the tap lets the second attempt reach the server.
        EMChatManager.getInstance().login(user.chatId, user.chatPassword, null);
        frames();
        // Position 1 of the recycler is the failed message's bubble, and its ImageButton is the
        // resend control.
        MsgPhotoLayout bubble = (MsgPhotoLayout) activity.recyclerView.getLayoutManager().findViewByPosition(1);
        find(bubble, ImageButton.class).performClick();
        frames();

        // Exactly one copy arrives and the chat still lists a single text, so the resend does not
        // add a second text entry.
        assertEquals(Collections.singletonList("在吗"), textsReceived(assistant, hx));
        assertEquals(Collections.singletonList("在吗"), texts(activity));
        ChatMessageBean resent = activity.adapter.messages.get(activity.adapter.messages.size() - 1);
        assertEquals(SendStatus.SUCCESS, resent.getMsgStatus());
    }

    @Test
    public void j41_rateTheAssistant() throws Exception {
        signedInUser();
        ChatActivity activity = openChat(1);

        // The comment button opens CusCommentActivity; follow waits for that start and opens the
        // screen.
        click(activity, R.id.comment);
        final CusCommentActivity rating = AccountTestDriver.follow(activity, CusCommentActivity.class);
        assertEquals("海淘助理", ((TextView) rating.findViewById(R.id.head_name)).getText().toString());
        ((RatingBar) rating.findViewById(R.id.attitude)).setRating(5);
        ((RatingBar) rating.findViewById(R.id.skill)).setRating(4);
        ((RatingBar) rating.findViewById(R.id.speed)).setRating(3);
        ((EditText) rating.findViewById(R.id.content)).setText("回复很及时");
        // All three bars have at least one star and the text is under the limit, so the submit is
        // accepted.
        click(rating, R.id.submit);

        waitUntil("rating sent and screen closed", new Callable<Boolean>() {
            public Boolean call() {
                // Each poll also advances the looper clock by 100 ms, so a finish posted with a
                // delay after the rating answer can run.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return rating.isFinishing();
            }
        });
    }

    // ---- rules and branches ----

    @Test
    public void messageWithoutGroupType_isDropped_andUnknownTypesToo() throws Exception {
        signedInUser();
        ChatActivity activity = openChat(1);
        String hx = imGroup(activity);

        // The groupType attribute holds a non-numeric string instead of an int, and the second
        // message is type 5; neither appears, only the plain text sent after them.
        EMMessage noGroupType = assistantMessage(hx, 1, "无分组");
        noGroupType.setAttribute("groupType", "x");
        EMChatManager.sendFromMember(Backend.assistantChatId(1), noGroupType);
        EMMessage location = assistantMessage(hx, 1, "位置");
        location.setAttribute("type", 5);
        EMChatManager.sendFromMember(Backend.assistantChatId(1), location);
        assistantSays(hx, 1, "第三条");
        idle();

        assertEquals(Collections.singletonList("第三条"), texts(activity));
    }

    @Test
    public void rating_needsAStarEach_and500CharsAtMost() throws Exception {
        signedInUser();
        ChatActivity activity = openChat(1);
        click(activity, R.id.comment);
        CusCommentActivity rating = AccountTestDriver.follow(activity, CusCommentActivity.class);

        ((RatingBar) rating.findViewById(R.id.attitude)).setRating(5);
        ((RatingBar) rating.findViewById(R.id.skill)).setRating(5);
        // The speed bar still has zero stars, so submit shows the one-star-each toast.
        click(rating, R.id.submit);
        assertEquals("每项至少选择一星", toast());

        ((RatingBar) rating.findViewById(R.id.speed)).setRating(1);
        // 501 characters, one over the 500 that the toast names, while all three bars now have a
        // star.
        StringBuilder longText = new StringBuilder();
        for (int i = 0; i < 501; i++) {
            longText.append('好');
        }
        ((EditText) rating.findViewById(R.id.content)).setText(longText);
        click(rating, R.id.submit);
        assertEquals("评论字数限制500字以内", toast());
        // Neither rejection closes the screen.
        assertTrue(!rating.isFinishing());
    }

    @Test
    public void dispatchFailure_showsTheErrorInTheHeader() throws Exception {
        // No user is signed in here, so dispatchService fails and the header's name field shows
        // the error text instead of an assistant name.
        chat = AccountTestDriver.start(ChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("groupType", 1));
        final TextView name = (TextView) chat.get().findViewById(R.id.name);
        waitUntil("error text", new Callable<Boolean>() {
            public Boolean call() {
                // Any text ends the wait; the exact message is asserted next.
                return name.getText().length() > 0;
            }
        });
        assertEquals("登录已失效，请重新登录", name.getText().toString());
    }
}
