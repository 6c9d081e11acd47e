/*
 * Robolectric tests of ChatActivity's media and card messages and the screens they open, run
 * against Backend started once per class. Each test signs a fresh user in, may set up a desk
 * session in the chat's IM group with assistantOf, then opens the chat and waits for the
 * dispatched assistant. Outgoing media are checked on the desk's side with received, and incoming
 * ones are sent into the group as the assistant and checked in the last bubble. Device input comes
 * from the test: touch events, files written where the recorder or camera expect them, the Gallery
 * provider and the baidu.location property.
 */
package com.elritix.bumblebeeapp.activities;

import static com.elritix.bumblebeeapp.activities.AccountTestDriver.find;
import static com.elritix.bumblebeeapp.activities.AccountTestDriver.follow;
import static com.elritix.bumblebeeapp.activities.AccountTestDriver.idle;
import static com.elritix.bumblebeeapp.activities.AccountTestDriver.newPhone;
import static com.elritix.bumblebeeapp.activities.AccountTestDriver.register;
import static com.elritix.bumblebeeapp.activities.AccountTestDriver.signIn;
import static com.elritix.bumblebeeapp.activities.AccountTestDriver.started;
import static com.elritix.bumblebeeapp.activities.AccountTestDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.StartJobsTest;
import com.elritix.bumblebeeapp.activities.fun.AgencyBuyActivity;
import com.elritix.bumblebeeapp.activities.fun.CareSkinActivity;
import com.elritix.bumblebeeapp.activities.h5.AssistantDetailActivity;
import com.elritix.bumblebeeapp.activities.h5.HaiTaoListActivity;
import com.elritix.bumblebeeapp.activities.h5.OutWebActivity;
import com.elritix.bumblebeeapp.beans.events.TabChatEvent;
import com.elritix.bumblebeeapp.chat.layout.MsgPhotoLayout;
import com.elritix.bumblebeeapp.chat.message.ChatMessageBean;
import com.elritix.bumblebeeapp.chat.message.GoodMessage;
import com.elritix.bumblebeeapp.chat.message.SendStatus;
import com.elritix.bumblebeeapp.chat.message.VoiceMessage;
import com.elritix.bumblebeeapp.chat.view.MsgImageView;
import com.elritix.bumblebeeapp.chat.view.PlayVoiceView;
import com.elritix.bumblebeeapp.eventbus.EventBus;
import com.elritix.bumblebeeapp.fragments.location.CurrentLocationFragment;
import com.elritix.bumblebeeapp.http.ApiServiceFactory;
import com.elritix.bumblebeeapp.http.request.AddressRequest;
import com.elritix.bumblebeeapp.http.results.UserInfoResult;
import com.elritix.bumblebeeapp.js.JsHaiTaoCallJava;
import com.elritix.bumblebeeapp.util.FileNameUtils;
import com.elritix.bumblebeeapp.util.ImageUploader;
import com.elritix.bumblebeeapp.util.StorageUtils;
import com.elritix.bumblebeeapp.widegts.AudioRecordButton;
import com.elritix.bumblebeeapp.widegts.ZoomableImageView;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import backend.Backend;

/**
 * Media and cards in the chat: voice, photos, addresses and location, links,
 * the assistant's page, product cards, and the skin-care and agency-buy pages. The assistant acts
 * through its own IM session; the microphone, the camera and the gallery are played by the test
 * (they are devices), and the device location comes from the "baidu.location" setting.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatMediaJobsTest {
    /**
     * Pipe-separated location read through the baidu.location property. The tests use its first
     * two fields as the reported latitude and longitude, the third as the city passed to address
     * search, and the fourth and fifth, joined by a comma, as the nearby place picked in j32.
     */
    private static final String HERE = "31.2304|121.4737|上海市|上海市黄浦区人民大道201号|人民广场|上海博物馆";
    /**
     * Set by openChat, or when a test builds the chat from a started intent, so leaveChat can tear
     * it down; null in tests that never open a chat.
     */
    private ActivityController<ChatActivity> chat;
    private UserInfoResult user;

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @After
    public void leaveChat() {
        // Cleared after every test so that a location set by one test does not reach the next.
        System.clearProperty("baidu.location");
        if (chat != null) {
            chat.pause().stop().destroy();
        }
    }

    // ---- helpers ----

    private static void frames(int ms) {
        // Advances the main looper clock by ms, running posts delayed up to that point, which
        // plain idle leaves queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void signedInUser() throws Exception {
        String phone = newPhone();
        user = register(phone, "secret1");
        // The user's IM account is created on the server before the sign-in events are posted, so
        // the IM login awaited below has an account to use.
        EMChatManager.getInstance().createAccountOnServer(user.chatId, user.chatPassword);
        signIn(user);
        waitUntil("IM sign-in", new Callable<Boolean>() {
            public Boolean call() {
                return user.chatId.equals(EMChatManager.getInstance().getCurrentUser());
            }
        });
    }

    /**
     * The assistant's desk on the group of a group type: another session, signed in on an account
     * that the test adds to the group as the backend adds members, reading what the group gets.
     */
    private EMChatManager assistantOf(int groupType) {
        // The group id comes from dispatching the service directly, so this works before the chat
        // is opened. Desk names are per group type and user; type 1 for user id 42 gives desk1-42.
        String hx = ApiServiceFactory.getHowHowApi().dispatchService(user.id, groupType).toBlocking().first().getData().hxgroupId;
        String desk = "desk" + groupType + "-" + user.id;
        EMChatManager.getInstance().createAccountOnServer(desk, "desk-pw");
        // Calling this before openChat, as j30, j31, j33 and j45 do, means the desk is already in
        // the group and signed in when the chat sends its first messages.
        EMChatManager.createGroupOnServer(hx, desk);
        EMChatManager session = EMChatManager.openSession();
        session.login(desk, "desk-pw", null);
        return session;
    }

    private ChatActivity openChat(int groupType) throws Exception {
        chat = AccountTestDriver.start(ChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("groupType", groupType));
        return waitForService(chat.get());
    }

    private static ChatActivity waitForService(final ChatActivity activity) throws Exception {
        // Tests that build the chat from a started intent call this directly instead of openChat.
        waitUntil("dispatchService", new Callable<Boolean>() {
            public Boolean call() {
                return activity.assistantId > 0;
            }
        });
        return activity;
    }

    private static String group(ChatActivity activity) {
        // IM group id of the chat's own group type; it is valid only once waitForService has
        // returned.
        return activity.msgTypeEvent.get(activity.groupType).service.hxgroupId;
    }

    private static EMMessage fromAssistant(ChatActivity activity, int type) {
        // Common envelope for an assistant message of the given type: group type, random uuid and
        // a group-chat receipt. Callers add the payload for the type (message, url, length, width,
        // height).
        EMMessage m = EMMessage.createSendMessage(EMMessage.Type.TXT);
        m.setAttribute("type", type);
        m.setAttribute("groupType", activity.groupType);
        m.setAttribute("uuid", UUID.randomUUID().toString());
        m.setReceipt(group(activity));
        m.setChatType(EMMessage.ChatType.GroupChat);
        return m;
    }

    private static void assistantSends(ChatActivity activity, EMMessage m) {
        // Sent from the assistant account of the chat's group type; idle lets the app apply the
        // incoming message before the test reads the list.
        assertTrue(EMChatManager.sendFromMember(Backend.assistantChatId(activity.groupType), m));
        idle();
    }

    private static void assistantSays(ChatActivity activity, String text) {
        EMMessage m = fromAssistant(activity, 1);
        m.setAttribute("message", text);
        assistantSends(activity, m);
    }

    private static List<EMMessage> received(final EMChatManager assistant, final String hx, final int type) throws Exception {
        // The list is cleared and refilled on every poll, so the result reflects the last scan
        // with no duplicates. The wait ends once at least one incoming message of the type exists;
        // a caller needing more waits again itself, as j31 does.
        final List<EMMessage> found = new ArrayList<>();
        waitUntil("message of type " + type, new Callable<Boolean>() {
            public Boolean call() {
                found.clear();
                for (EMMessage m : assistant.getConversation(hx).getAllMessages()) {
                    if (m.direct == EMMessage.Direct.RECEIVE && m.getIntAttribute("type", 0) == type) {
                        found.add(m);
                    }
                }
                return !found.isEmpty();
            }
        });
        return found;
    }

    private static View lastBubble(ChatActivity activity) {
        // 100 ms of looper time lets the recycler lay out the newest row; findViewByPosition
        // returns null for a row that is not laid out.
        frames(100);
        return activity.recyclerView.getLayoutManager().findViewByPosition(activity.adapter.getItemCount() - 1);
    }

    private static ChatMessageBean last(ChatActivity activity) {
        // Last entry of the adapter's message list; this throws if the list is empty.
        return activity.adapter.messages.get(activity.adapter.messages.size() - 1);
    }

    /** Waits for the last message's status (uploads and sends end off the main thread). */
    private static void waitForLast(final ChatActivity activity, final SendStatus status) throws Exception {
        waitUntil("last message " + status, new Callable<Boolean>() {
            public Boolean call() {
                return last(activity).getMsgStatus() == status;
            }
        });
    }

    /** The last message fails (the IM session is signed out): sign in again and tap its resend button. */
    private void resendLast(ChatActivity activity) throws Exception {
        // Needs the IM session to have been signed out when the message was sent; the login comes
        // before the tap so the resend can get through.
        waitForLast(activity, SendStatus.FAILURE);
        EMChatManager.getInstance().login(user.chatId, user.chatPassword, null);
        find(lastBubble(activity), ImageButton.class).performClick();
        idle();
    }

    private static void touch(View view, int action, long downTime) {
        // The event sits at (5, 5) inside the view. The same downTime for DOWN and UP makes them
        // one gesture, and eventTime is now, so the time between the calls is the press length.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, 5, 5, 0);
        view.dispatchTouchEvent(event);
        // Events from obtain go back to the pool after dispatch.
        event.recycle();
    }

    private static File picture(String name) throws Exception {
        // A 120×80 PNG at full quality in the cache file of the given name; j37 declares the same
        // width and height on its message.
        File file = StorageUtils.getCacheFile(name);
        Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    /** Opens the plus panel and taps its item (0 camera, 1 album, 2 address). */
    private static void plusItem(ChatActivity activity, int index) {
        activity.findViewById(R.id.btn_plus).performClick();
        // 200 ms of looper time lets the panel's pager lay out before its item list is searched.
        frames(200);
        // The first RecyclerView under the pager is the list that index addresses.
        RecyclerView items = find(activity.findViewById(R.id.view_pager), RecyclerView.class);
        items.getLayoutManager().findViewByPosition(index).performClick();
    }

    private static String input(ChatActivity activity) {
        return ((EditText) activity.findViewById(R.id.actv_text)).getText().toString();
    }

    private static View currentTab(LocationActivity location) {
        // Returns the view of the CurrentLocationFragment among the screen's fragments, or null
        // when none is attached.
        for (android.support.v4.app.Fragment f : location.getSupportFragmentManager().getFragments()) {
            if (f instanceof CurrentLocationFragment) {
                return f.getView();
            }
        }
        return null;
    }

    private static void clickRow(RecyclerView list, int position) {
        // Waits 100 ms of looper time so the row is laid out before it is looked up by position.
        frames(100);
        list.getLayoutManager().findViewByPosition(position).performClick();
    }

    /** The device's media store: it holds the album's pictures and scans the files it is given. */
    public static class Gallery extends ContentProvider {
        /**
         * Static because Robolectric builds the provider instance itself. j31 fills images before
         * building it, and every query returns that cursor whatever its arguments.
         */
        static MatrixCursor images;
        /**
         * Set by call from its argument, so the test knows which file the app handed over and can
         * write a picture there.
         */
        static File scanned;

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            scanned = new File(arg);
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return images;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Inserts, deletes and updates change nothing; the provider stores nothing.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    // ---- jobs ----

    // Holding the record button records a voice; on release it is uploaded and sent as type 4
    // (sent while signed out of the IM, it fails and is resent from its bubble)
    @Test
    public void j30_voice_isRecordedUploadedAndSent() throws Exception {
        // The desk is set up before the chat opens, and the IM logout comes after dispatch, so the
        // voice send fails and is finished by resendLast.
        signedInUser();
        EMChatManager assistant = assistantOf(1);
        ChatActivity activity = openChat(1);
        EMChatManager.getInstance().logout();
        AudioRecordButton record = (AudioRecordButton) activity.findViewById(R.id.et_hide);
        assertEquals(View.VISIBLE, record.getVisibility());

        long down = SystemClock.uptimeMillis();
        touch(record, MotionEvent.ACTION_DOWN, down);
        // 350 ms of looper time after the press lets the button's press handling run before the
        // output path is read.
        frames(350);
        // the microphone: what the recorder writes to its output file
        Field path = AudioRecordButton.class.getDeclaredField("outputPath");
        path.setAccessible(true);
        // Writes 2048 bytes to the recorder's private output path, read by reflection, as the
        // microphone's output.
        FileOutputStream mic = new FileOutputStream((String) path.get(record));
        mic.write(new byte[2048]);
        mic.close();
        // 1.5 s of wall-clock time passes between press and release; the sent length attribute is
        // later required to be at least 1.
        Thread.sleep(1500);
        // The release reuses the press's downTime, ending the same gesture.
        touch(record, MotionEvent.ACTION_UP, down);
        idle();
        resendLast(activity);

        VoiceMessage voice = (VoiceMessage) last(activity);
        // The desk receives a type-4 message with the same uuid as the chat's voice entry, a
        // non-empty upload url and a length of at least one.
        EMMessage sent = received(assistant, group(activity), 4).get(0);
        assertTrue(sent.getIntAttribute("length", 0) >= 1);
        assertEquals(voice.getUuid(), sent.getStringAttribute("uuid", null));
        assertFalse(sent.getStringAttribute("url", "").isEmpty());
        waitForLast(activity, SendStatus.SUCCESS);
        assertNotNull(find(lastBubble(activity), PlayVoiceView.class));
    }

    // The assistant's voice shows as a bubble; a tap downloads it and plays it
    @Test
    public void j36_voice_isDownloadedAndPlayed() throws Exception {
        signedInUser();
        ChatActivity activity = openChat(1);
        // 4096 bytes are uploaded as the assistant's recording; the key returned by the upload is
        // what the message carries as url.
        File recording = StorageUtils.getCacheFile("assistant.m4a");
        FileOutputStream out = new FileOutputStream(recording);
        out.write(new byte[4096]);
        out.close();
        String key = ImageUploader.uploadFile(recording.getPath(), null).toBlocking().first();
        // The local path the app is expected to download to, built from the key's file name.
        String local = StorageUtils.getExternalFile(FileNameUtils.getFileName(key)).getPath();
        // The shadow media player treats this path as a 3000 ms clip with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(local), new ShadowMediaPlayer.MediaInfo(3000, 0));

        EMMessage m = fromAssistant(activity, 4);
        m.setAttribute("url", key);
        m.setAttribute("length", 3);
        assistantSends(activity, m);
        final PlayVoiceView voice = find(lastBubble(activity), PlayVoiceView.class);
        // The bubble label is two spaces, the length 3 and a double-quote mark.
        assertEquals("  3\"", voice.getText().toString());

        voice.performClick();
        waitUntil("playing", new Callable<Boolean>() {
            public Boolean call() {
                // A running animation on the voice view is taken as the sign that playback has
                // started.
                return voice.getAnimation() != null;
            }
        });
        // The downloaded copy has the uploaded size of 4096 bytes.
        assertEquals(4096, new File(local).length());
        // 3500 ms of looper time runs past the 3000 ms clip, after which the animation is cleared.
        frames(3500);
        assertNull(voice.getAnimation());
    }

    // A photo from the camera and one picked in the album are uploaded and sent as type 2
    // (the camera's, sent while the upload host is unreachable, fails and is resent from its bubble;
    // native graphics decode the files as a device does)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    public void j31_photos_fromCameraAndAlbum_areSent() throws Exception {
        signedInUser();
        EMChatManager assistant = assistantOf(1);
        ChatActivity activity = openChat(1);

        // Two album rows of id and file path, each pointing at a real PNG, served by the Gallery
        // provider registered under the media authority.
        MatrixCursor gallery = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA});
        gallery.addRow(new Object[]{1, picture("album1.png").getPath()});
        gallery.addRow(new Object[]{2, picture("album2.png").getPath()});
        Gallery.images = gallery;
        Robolectric.buildContentProvider(Gallery.class).create("media");

        // The camera item starts the capture intent for a result.
        plusItem(activity, 0);
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // the camera app writes its photo where the media store put the output
        picture(Gallery.scanned.getName());
        // The closed-port routing from StartJobsTest is in force only inside the try; the finally
        // restarts Backend whether or not the wait succeeds, so later steps and tests reach it
        // again.
        try {
            StartJobsTest.proxyToClosedPort();
            // The camera result carries no data intent.
            shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
            idle();
            waitForLast(activity, SendStatus.FAILURE);
        } finally {
            Backend.start();
        }
        // After the failure the bubble shows its resend button; one tap with Backend back sends
        // the photo, and exactly one type-2 message arrives.
        ImageButton resend = find(lastBubble(activity), ImageButton.class);
        assertEquals(View.VISIBLE, resend.getVisibility());
        resend.performClick();
        idle();
        assertEquals(1, received(assistant, group(activity), 2).size());

        plusItem(activity, 1);
        Intent album = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The album intent is opened directly as SelectPictureActivity.
        SelectPictureActivity select = AccountTestDriver.open(SelectPictureActivity.class, album);
        GridView grid = (GridView) select.findViewById(R.id.gridView);
        // Picks the second cell (position 1, id 2, the second gallery row); the done button then
        // counts 1 of 3.
        grid.performItemClick(grid.getChildAt(1), 1, 2);
        assertEquals("完成(1/3)", ((TextView) select.findViewById(R.id.right)).getText().toString());
        // a recycled cell shows the mark of the picture it now holds
        View cell = grid.getAdapter().getView(0, grid.getChildAt(1), grid);
        // Position 0 drawn into the selected cell's view has its mark hidden, and position 1 drawn
        // into the unselected one has it shown, so the mark follows the position, not the recycled
        // view.
        assertEquals(View.GONE, ((ViewGroup) cell).getChildAt(1).getVisibility());
        cell = grid.getAdapter().getView(1, grid.getChildAt(0), grid);
        assertEquals(View.VISIBLE, ((ViewGroup) cell).getChildAt(1).getVisibility());
        // Done returns the picks; its result code and intent are handed to the chat as the answer
        // to the album request.
        select.findViewById(R.id.right).performClick();
        shadowOf(activity).receiveResult(album, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        idle();

        final EMChatManager a = assistant;
        final String hx = group(activity);
        // received returns once any type-2 message exists, which the camera photo already
        // satisfies, so this outer wait repeats it until both photos have arrived.
        waitUntil("second photo", new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return received(a, hx, 2).size() == 2;
            }
        });
        waitForLast(activity, SendStatus.SUCCESS);
        assertNotNull(find(lastBubble(activity), MsgImageView.class));
    }

    // A tap on a picture in the chat shows it full screen; a single tap closes it
    @Test
    public void j37_picture_fullScreen_closesOnTap() throws Exception {
        signedInUser();
        ChatActivity activity = openChat(1);
        // The uploaded key becomes the message url, and the declared width and height match the
        // 120×80 picture.
        String key = ImageUploader.upload(picture("assistant.png").getPath(), null).toBlocking().first();
        EMMessage m = fromAssistant(activity, 2);
        m.setAttribute("url", key);
        m.setAttribute("width", 120);
        m.setAttribute("height", 80);
        assistantSends(activity, m);

        find(lastBubble(activity), MsgImageView.class).performClick();
        ShowImageActivity show = follow(activity, ShowImageActivity.class);
        // The full-screen viewer's first path ends with the uploaded key.
        assertTrue(show.paths.get(0).endsWith(key));
        ViewPager pager = (ViewPager) show.findViewById(R.id.picturePager);
        ZoomableImageView page = find(pager, ZoomableImageView.class);
        assertNotNull(page);

        // Down and up at the same point with one downTime make a single tap; 400 ms of looper time
        // lets delayed tap handling run before the finish check.
        long down = SystemClock.uptimeMillis();
        touch(page, MotionEvent.ACTION_DOWN, down);
        touch(page, MotionEvent.ACTION_UP, down);
        frames(400);
        assertTrue(show.isFinishing());
    }

    // A saved address, the current location's nearby place, and a searched place each fill
    // the chat input
    @Test
    public void j32_address_saved_current_searched_fillTheInput() throws Exception {
        // The location property is set before any location screen can read it.
        System.setProperty("baidu.location", HERE);
        signedInUser();
        // A type-1 saved address with numeric region codes is added through the API, so the saved
        // tab has exactly one entry.
        AddressRequest request = new AddressRequest();
        request.userId = user.id;
        request.token = user.token;
        request.recipient = "小明";
        request.phone = "13900001111";
        request.address = "建国路88号";
        request.type = 1;
        request.province = 110000;
        request.city = 110100;
        request.county = 110105;
        ApiServiceFactory.getBasicApi().addAddress(request.toMap()).toBlocking().first();
        ChatActivity activity = openChat(1);

        // saved address
        plusItem(activity, 2);
        LocationActivity location = follow(activity, LocationActivity.class);
        // The saved-address list is the recycler in the pager's first page.
        final RecyclerView saved = (RecyclerView) ((ViewPager) location.findViewById(R.id.viewPager)).getChildAt(0).findViewById(R.id.recycler_view);
        waitUntil("saved addresses", new Callable<Boolean>() {
            public Boolean call() {
                return saved.getAdapter().getItemCount() == 1;
            }
        });
        // Confirming with one saved address closes the screen right away and puts the street into
        // the chat input.
        location.findViewById(R.id.right).performClick();
        assertTrue(location.isFinishing());
        idle();
        assertTrue(input(activity).endsWith("建国路88号"));

        // current location: the located address and a nearby place
        plusItem(activity, 2);
        location = follow(activity, LocationActivity.class);
        ViewPager tabs = (ViewPager) location.findViewById(R.id.viewPager);
        // Page 1 is the current-location tab; frames lets it lay out.
        tabs.setCurrentItem(1);
        frames(100);
        final RecyclerView nearby = (RecyclerView) currentTab(location).findViewById(R.id.recycler_view);
        waitUntil("location", new Callable<Boolean>() {
            public Boolean call() {
                // Three rows once the location arrives. Row 1 is picked, and the input becomes
                // HERE's fourth and fifth fields joined by a comma.
                return nearby.getAdapter().getItemCount() == 3;
            }
        });
        clickRow(nearby, 1);
        location.findViewById(R.id.right).performClick();
        idle();
        assertEquals("上海市黄浦区人民大道201号,人民广场", input(activity));

        // searched place
        plusItem(activity, 2);
        location = follow(activity, LocationActivity.class);
        ((ViewPager) location.findViewById(R.id.viewPager)).setCurrentItem(1);
        frames(100);
        currentTab(location).findViewById(R.id.keyword).performClick();
        // The keyword box starts the search screen with HERE's city as the city extra.
        Intent searchIntent = started(location, SearchAddressActivity.class);
        assertEquals("上海市", searchIntent.getStringExtra("city"));
        SearchAddressActivity search = AccountTestDriver.open(SearchAddressActivity.class, searchIntent);
        ((EditText) search.findViewById(R.id.editAddress)).setText("博物馆");
        idle();
        RecyclerView places = (RecyclerView) search.findViewById(R.id.recycleSearch);
        // The first keyword gives one match. A broader keyword gives more, and picking row 1 of
        // that list closes both the search and the location screen.
        assertEquals(1, places.getAdapter().getItemCount());
        ((EditText) search.findViewById(R.id.editAddress)).setText("上海");
        idle();
        clickRow(places, 1);
        idle();
        assertTrue(search.isFinishing());
        assertTrue(location.isFinishing());
        assertEquals("上海市浦东新区上海中心大厦", input(activity));

        // the first result, marked from the start, is picked by a tap too
        plusItem(activity, 2);
        // A new search whose first result starts out marked: tapping row 0 still picks it and
        // closes the search.
        location = follow(activity, LocationActivity.class);
        ((ViewPager) location.findViewById(R.id.viewPager)).setCurrentItem(1);
        frames(100);
        currentTab(location).findViewById(R.id.keyword).performClick();
        search = AccountTestDriver.open(SearchAddressActivity.class, started(location, SearchAddressActivity.class));
        ((EditText) search.findViewById(R.id.editAddress)).setText("博物馆");
        idle();
        clickRow((RecyclerView) search.findViewById(R.id.recycleSearch), 0);
        idle();
        assertTrue(search.isFinishing());
        assertEquals("上海市黄浦区上海博物馆", input(activity));
    }

    // When the chat has its assistant, the device location is reported as type 5
    @Test
    public void j33_locationReport_whenTheChatOpens() throws Exception {
        // The location is set before sign-in, and the desk joins group type 0 before the chat
        // opens, because the report is sent when the chat gets its assistant.
        System.setProperty("baidu.location", HERE);
        signedInUser();
        EMChatManager assistant = assistantOf(0);
        ChatActivity activity = openChat(0);

        // The type-5 report carries HERE's first two fields as lat and lng strings, plus the
        // platform.
        EMMessage report = received(assistant, group(activity), 5).get(0);
        assertEquals("31.2304", report.getStringAttribute("lat", null));
        assertEquals("121.4737", report.getStringAttribute("lng", null));
        assertEquals("android", report.getStringAttribute("platform", null));
    }

    // A link message opens the outside web page; a number in a message is copied or dialled
    @Test
    public void j39_link_opens_andNumber_isCopiedOrDialled() throws Exception {
        signedInUser();
        ChatActivity activity = openChat(1);

        // A plain tap on a message holding a URL starts OutWebActivity with that URL as its extra.
        assistantSays(activity, "http://www.example.com/news");
        find(lastBubble(activity), TextView.class).performClick();
        Intent web = started(activity, OutWebActivity.class);
        assertEquals("http://www.example.com/news", web.getStringExtra("url"));

        assistantSays(activity, "订单问题请拨打4008123123");
        // A long tap on a message with digits opens a dialog list: item 1 is the number itself,
        // and picking it starts a dial intent with a tel: Uri.
        find(lastBubble(activity), TextView.class).performLongClick();
        ListView options = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list);
        assertEquals("4008123123", options.getAdapter().getItem(1));
        options.performItemClick(options.getChildAt(1), 1, 1);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008123123", dial.getDataString());

        // The second long tap takes item 0, which puts the whole message text, not just the
        // number, on the clipboard.
        find(lastBubble(activity), TextView.class).performLongClick();
        options = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list);
        options.performItemClick(options.getChildAt(0), 0, 0);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("订单问题请拨打4008123123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    // A tap on the assistant's avatar opens the assistant's page
    @Test
    public void j40_assistantAvatar_opensTheAssistantsPage() throws Exception {
        signedInUser();
        ChatActivity activity = openChat(1);
        // An incoming message gives a bubble whose photo view belongs to the assistant.
        assistantSays(activity, "您好");

        ((MsgPhotoLayout) lastBubble(activity)).getPhotoView().performClick();
        Intent page = started(activity, AssistantDetailActivity.class);
        // The page url is built from the dispatched service's assistantId and the header name
        // text, in that order.
        assertEquals("http://basic.app.example/AppBasic/assistant/index.html?assistantId=" + activity.msgTypeEvent.get(1).service.assistantId
                + "&name=" + activity.name.getText(), page.getStringExtra("url"));
        assertFalse(AccountTestDriver.open(AssistantDetailActivity.class, page).isFinishing());
    }

    // A product sent from a shop page arrives in the chat as a card; a tap reopens the page
    @Test
    public void j45_productCard_fromShopPage_reopensTheProduct() throws Exception {
        signedInUser();
        EMChatManager assistant = assistantOf(1);
        String product = "http://haitao.shopping-app.example/haitao/html/detail.html?id=3";
        // the shop page was opened from the main screen, so closing it goes back there
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.numActivities = 2;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
        HaiTaoListActivity page = AccountTestDriver.open(HaiTaoListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HaiTaoListActivity.class).putExtra("url", product));
        ((JsHaiTaoCallJava) shadowOf(find(page.getWindow().getDecorView(), WebView.class)).getJavascriptInterface("jsObj")).sendProductInfo("{\"image\":\"p3.png\",\"title\":\"面霜\",\"newPrice\":\"199\",\"url\":\"" + product + "\"}");
        // jsObj is the shop page's JavaScript interface; calling sendProductInfo with product JSON
        // makes the app start ChatActivity.
        Intent opened = started(page, ChatActivity.class);
        chat = Robolectric.buildActivity(ChatActivity.class, opened).setup();
        final ChatActivity activity = waitForService(chat.get());

        // The desk receives a type-7 message whose productInfo holds the product title, and the
        // chat's last entry is a GoodMessage card.
        EMMessage sent = received(assistant, group(activity), 7).get(0);
        assertTrue(sent.getStringAttribute("productInfo", "").contains("面霜"));
        assertTrue(last(activity) instanceof GoodMessage);
        View card = lastBubble(activity);
        // The card shows the price behind a currency sign; tapping the logo's parent view reopens
        // the shop page with the product URL.
        assertEquals("￥199", ((TextView) card.findViewById(R.id.price)).getText().toString());
        ((View) card.findViewById(R.id.logo).getParent()).performClick();
        assertEquals(product, started(activity, HaiTaoListActivity.class).getStringExtra("url"));
    }

    private static MainActivity homeReady() throws Exception {
        StartJobsTest.startUntilQuickEntries();
        // The main screen is built and idled so its pages exist before the tab event arrives.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // what the login screen posts after a login started from the chat tab: the home page shows
        EventBus.postEvent(new TabChatEvent(2), TabChatEvent.class);
        idle();
        // The tab event makes the main screen start ChatActivity; started consumes that start, so
        // later started calls on main see the next screen.
        started(main, ChatActivity.class);
        return main;
    }

    private static GridView homeGrid(MainActivity main) {
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewPager);
        // Takes the adapter's fragment for the current page and the GridView with id gv in its
        // view.
        return (GridView) ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter())
                .getItem(pager.getCurrentItem()).getView().findViewById(R.id.gv);
    }

    // The skin-care entry of the home grid; a preset question opens the skin-care chat with it
    @Test
    public void j46_skinCare_questionOpensTheSkinChat() throws Exception {
        signedInUser();
        MainActivity main = homeReady();
        GridView grid = homeGrid(main);
        // Grid cell 1 is the skin-care entry; j47 uses cell 0 for agency buying.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        CareSkinActivity care = follow(main, CareSkinActivity.class);

        care.findViewById(R.id.second_skin_item).performClick();
        // The preset question starts the chat on group type 2, which opens with the question
        // already in the input and the skin-care title in the header.
        Intent chatIntent = started(care, ChatActivity.class);
        assertEquals(2, chatIntent.getIntExtra("groupType", -1));
        chat = Robolectric.buildActivity(ChatActivity.class, chatIntent).setup();
        ChatActivity activity = waitForService(chat.get());
        assertEquals("我皮肤有些小状况，你能帮帮我吗", input(activity));
        assertEquals("护肤助理", ((TextView) activity.findViewById(R.id.title)).getText().toString());
    }

    // The agency-buy entry of the home grid; its page opens the Haitao chat and the Haitao list
    @Test
    public void j47_agencyBuy_opensHaitaoChatAndList() throws Exception {
        signedInUser();
        MainActivity main = homeReady();
        GridView grid = homeGrid(main);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        AgencyBuyActivity agency = follow(main, AgencyBuyActivity.class);

        // The assistant button starts the chat on group type 1, and the list button starts the
        // Haitao list page.
        agency.findViewById(R.id.assistant).performClick();
        assertEquals(1, started(agency, ChatActivity.class).getIntExtra("groupType", -1));
        agency.findViewById(R.id.haitao_detail).performClick();
        assertTrue(started(agency, HaiTaoListActivity.class).getStringExtra("url").endsWith("/haitao/html/list.html"));
    }

    // ---- rules ----

    // a release before the code's minimum of 0.6 s sends nothing and deletes the recording
    @Test
    public void voiceShorterThanTheMinimum_isNotSent() throws Exception {
        // No sleep between press and release, so the press lasts far less than 0.6 s of wall time.
        // After 1200 ms of looper time, the adapter count is unchanged and the recording file is
        // gone.
        signedInUser();
        ChatActivity activity = openChat(1);
        int before = activity.adapter.getItemCount();
        AudioRecordButton record = (AudioRecordButton) activity.findViewById(R.id.et_hide);

        long down = SystemClock.uptimeMillis();
        touch(record, MotionEvent.ACTION_DOWN, down);
        frames(350);
        Field path = AudioRecordButton.class.getDeclaredField("outputPath");
        path.setAccessible(true);
        File file = new File((String) path.get(record));
        // An empty file is created at the recorder's output path so its deletion can be checked.
        new FileOutputStream(file).close();
        touch(record, MotionEvent.ACTION_UP, down);
        frames(1200);

        assertEquals(before, activity.adapter.getItemCount());
        assertFalse(file.exists());
    }
}
