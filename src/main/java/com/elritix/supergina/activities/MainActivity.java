/*
 * Main chat screen: it shows a scrolling message list fed by an adapter, lets the user send text,
 * emoji, images and locations through the shared chat client, and receives incoming messages as a
 * registered chat listener. Outgoing messages are added to the list first and then sent, and the
 * send callbacks set each message's status and refresh the list on the UI thread. initData must
 * run before initViews, because the adapter, user info and sender it creates are used when the
 * list is wired up. The header can switch to a readme web page with slide animations, and
 * onDestroy removes the chat listener and releases resources.
 */
package com.elritix.supergina.activities;

import android.content.Intent;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.elritix.bumblebeeapp.R;
import com.elritix.supergina.adapters.MainAdapter;
import com.elritix.supergina.chat.ChatClient;
import com.elritix.supergina.chat.ChatListener;
import com.elritix.supergina.chat.MessageCallback;
import com.elritix.supergina.fragments.PictureCallback;
import com.elritix.supergina.fragments.PictureSelectFragment;
import com.elritix.supergina.model.UserInfo;
import com.elritix.supergina.model.message.LocationMessage;
import com.elritix.supergina.model.message.Message;
import com.elritix.supergina.model.message.MessageListener;
import com.elritix.supergina.model.message.MessageTypes;
import com.elritix.supergina.model.message.OutgoingMessage;
import com.elritix.supergina.utils.AudioPlayerUtils;
import com.elritix.supergina.utils.ChatHelper;
import com.elritix.supergina.utils.DensityUtils;
import com.elritix.supergina.utils.ImageOptions;
import com.elritix.supergina.utils.LocationCallback;
import com.elritix.supergina.utils.LogUtils;
import com.elritix.supergina.utils.PigHeartBeatService;
import com.elritix.supergina.utils.PreferenceStore;
import com.elritix.supergina.utils.ResourceHelper;
import com.elritix.supergina.utils.SGApplication;
import com.elritix.supergina.views.ProgressWebView;
import com.elritix.supergina.widget.InputHeaderLayout;
import com.elritix.supergina.widget.PayDialog;
import com.elritix.supergina.widget.PopTipNewMessage;
import com.elritix.supergina.widget.SendClickListener;
import com.elritix.supergina.widget.WelcomeDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class MainActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
                View.OnClickListener, MessageListener, ChatListener, PictureCallback, LocationCallback, SendClickListener,
                com.rockerhieu.emojicon.c_2, com.rockerhieu.emojicon.i {

    private TextView orderView;
    /**
     * Set by the first back press and cleared again after one second; a second press while it is
     * set closes the screen.
     */
    boolean backPressedOnce = false;
    private ImageView avatarView;
    private LinearLayoutManager layoutManager;
    RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Created in initData with the user's token and id; holds the messages shown by recyclerView.
     */
    MainAdapter adapter;
    InputHeaderLayout inputHeader;
    private UserInfo userInfo;
    /**
     * Shared network manager from SGApplication, used for every send and resend on this screen.
     */
    private ChatClient messageSender;
    /**
     * Created lazily by getPayDialog; onActivityResult forwards request code 103 to it.
     */
    private PayDialog payDialog;
    private TextView rightBarView;
    /**
     * Shown while the user is scrolled well above the newest messages; its visibility is decided
     * each time scrolling stops.
     */
    PopTipNewMessage popTipNewMessage;
    private TextView mainTextView;
    private ImageView mainLogoView;

    private ProgressWebView readmeWebView;

    /**
     * Shows the welcome dialog whenever the version name saved under WelcomeVersion differs from
     * the running app's version name.
     */
    private void showWelcomeIfNeeded() {
        String saveVersion = PreferenceStore.getString("WelcomeVersion", "");
        if (!SGApplication.getVersionName().equals(saveVersion)) {
            WelcomeDialog d = new WelcomeDialog();
            d.show(getSupportFragmentManager().beginTransaction(), "");
        }
    }

    /**
     * Loads the user's avatar into the header at 35dp with the default user image as fallback,
     * then rebinds the rows currently on screen.
     */
    private void refreshAvatar() {
        ImageLoader.getInstance()
              .displayImage(userInfo.avatar, avatarView,
                      ImageOptions.build(DensityUtils.dpToPx(this, 35), 4, R.mipmap.default_user));
        adapter.notifyItemRangeChanged(layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition());
    }

    /**
     * Posts refreshAvatar to the UI thread so it can be called from any thread.
     */
    final void updateOnUiThread() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshAvatar();
            }
        });
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_main);
        SGApplication.onMainStart();
        // The volume keys adjust the music stream while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        startService(new Intent(this, PigHeartBeatService.class));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 10000);
    }


    /**
     * Called after a batch of messages is loaded: the scroll target is the last visible position
     * offset by the number added, e.g. last visible 9 and 20 added scrolls to 29. The spinner left
     * running by onRefresh is stopped here.
     */
    @Override
    public void onMessagesLoaded(int added) {
        recyclerView.scrollToPosition(layoutManager.findLastVisibleItemPosition() + added);
        adapter.notifyDataSetChanged();
        refreshLayout.setRefreshing(false);
    }

    /**
     * Shows a new outgoing message at the bottom of the list and then sends it; the callbacks set
     * status to 1 on success and to -1 on a network or server error, then rerender the list.
     */
    public void addMessage(final Message chatMessage) {
        // Checked before adding, so onFirstMessage runs only when the list was empty.
        if(adapter.getItemCount() <= 0) {
            ChatHelper.onFirstMessage(this);
        }
        adapter.addMessage(chatMessage);
        // Scrolls to the new last index; with 5 items after adding, that is position 4.
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        adapter.notifyItemInserted(adapter.getItemCount() - 1);
        messageSender.send(chatMessage, new MessageCallback() {
            @Override
            public void onSuccessful() {
                chatMessage.status = 1;
                // runOnUiThread makes the adapter refresh happen on the UI thread whichever thread
                // the sender calls back on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onNetworkError() {
                chatMessage.status = -1;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onAuthError() {
            }

            @Override
            public void onErrorMessage(String s) {
                chatMessage.status = -1;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    @Override
    public void sendLocation(LocationMessage locationMessage) {
        LogUtils.log("MainActivity", "sendLocation--" + locationMessage.toString());
        // Location messages are sent with no callback and are not added to the list here.
        messageSender.send(locationMessage, null);
    }

    public void sendMessage(OutgoingMessage message) {
        // Sent directly with no callback and no list entry, unlike addMessage.
        messageSender.send(message, null);
    }

    @Override
    public void a(com.rockerhieu.emojicon.a.a_2 emojicon) {
        inputHeader.insertEmojicon(emojicon);
    }

    @Override
    public void sendEmoji(String emoji, float diameter) {
        addMessage(MessageTypes.createEmoji(emoji, diameter));
    }

    @Override
    public void sendImages(ArrayList<String> imagePaths) {
        LogUtils.log("MainActivity", "onSendImage");
        // A null or empty list adds nothing; each path becomes its own image message, added and
        // sent in list order.
        if(imagePaths != null && imagePaths.size() > 0) {
            for (int i = 0; i < imagePaths.size();i++) {
                addMessage(MessageTypes.createImage(imagePaths.get(i)));
            }
        }
    }

    @Override
    protected void initData() {
        userInfo = SGApplication.getUserBean();
        messageSender = SGApplication.getNetworkManager();
        // Registered so this screen receives chat events; it is removed again in onDestroy.
        SGApplication.addChatListener((ChatListener) this);
        adapter = new MainAdapter(this, userInfo.token, userInfo.id);
    }

    /**
     * Sends an existing message again without adding it to the list; status handling matches
     * addMessage, 1 on success and -1 on a network or server error.
     */
    public void resendMessage(final Message chatMessage) {
        messageSender.send(chatMessage, new MessageCallback() {
            @Override
            public void onSuccessful() {
                chatMessage.status = 1;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                    }
                });
            }
            @Override
            public void onNetworkError() {
                chatMessage.status = -1;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                    }
                });
            }
            @Override
            public void onAuthError() {
            }

            @Override
            public void onErrorMessage(String s) {
                chatMessage.status = -1;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    @Override
    public void sendText(String content) {
        addMessage(MessageTypes.createText(content));
    }

    @Override
    protected void initViews() {
        avatarView = (ImageView) findViewById(R.id.avatar);
        avatarView.setOnClickListener(this);
        mainLogoView = (ImageView) findViewById(R.id.main_logo);
        readmeWebView = (ProgressWebView) findViewById(R.id.web_readme);
        readmeWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        readmeWebView.getSettings().setJavaScriptEnabled(true);
        readmeWebView.loadUrl("http://www.app-docs.example/readme");
        orderView = (TextView) findViewById(R.id.order);
        orderView.setOnClickListener(this);
        mainTextView = (TextView) findViewById(R.id.tv_main);
        rightBarView = (TextView) findViewById(R.id.right_bar);
        rightBarView.setOnClickListener(this);
        inputHeader = (InputHeaderLayout) findViewById(R.id.inputContainer);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setOnRefreshListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                       RecyclerView.State state) {
                // Every item gets a 10dp gap below it and no other offset.
                int gap = DensityUtils.dpToPx(MainActivity.this, 10);
                outRect.set(0, 0, 0, gap);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // Decides the new-message tip when scrolling stops: it is hidden when
                        // fewer than 6 items lie past the last visible one or the last item is
                        // visible. For example, with 20 items and last visible 16 the gap is 4 and
                        // the tip hides; with last visible 10 the gap is 10 and it shows.
                        int currentLast = layoutManager.findLastVisibleItemPosition();
                        int currentShown = adapter.getItemCount();
                        if(currentShown - currentLast < 6 || currentLast >= currentShown - 1) {
                            popTipNewMessage.setShow(false);
                        } else {
                            popTipNewMessage.setShow(true);
                        }
                        break;
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the list stops audio playback; returning false leaves the event to
                // the list, so scrolling still works.
                AudioPlayerUtils.getInstance().stop();
                return false;
            }
        });
        inputHeader.setOnSendClickListener(this);
        ((PictureSelectFragment)getSupportFragmentManager().findFragmentById(R.id.pic_select))
                .setCallback(this);
        // The tip is anchored to the input header.
        popTipNewMessage = new PopTipNewMessage(this);
        popTipNewMessage.attachTo(inputHeader);
        showWelcomeIfNeeded();
    }

    @Override
    public void onMessageReceived(final Message chatMessage) {
        // Checked on the calling thread before posting: if the newest item is visible the list
        // follows the new message to the bottom, otherwise the message is appended without moving
        // the user's scroll position.
        if (layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.addMessage(chatMessage);
                    recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                    adapter.notifyItemInserted(adapter.getItemCount() - 1);
                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.addMessage(chatMessage);
                    adapter.notifyItemInserted(adapter.getItemCount() - 1);
                }
            });
        }
    }

    /**
     * Clears auto-login, logs out, and opens the login screen with the given message under msg
     * before closing this screen.
     */
    @Override
    public void forceLogout(String message) {
        LogUtils.log("onExceptionExit", "onExceptionExit");
        PreferenceStore.putBoolean("autologin", false);
        SGApplication.logout();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("msg", message);
        startActivity(intent);
        finish();
    }

    @Override
    public void onPop() {
        LogUtils.log("MainActivity", "onPop");
        // Scrolls to the newest message and rebinds that row.
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        adapter.notifyItemChanged(adapter.getItemCount() - 1);
    }

    /**
     * Switches the header to its readme state and slides the web view up into view; a click on
     * right_bar reverses this.
     */
    @Override
    public void showReadme() {
        avatarView.setVisibility(View.GONE);
        mainLogoView.setVisibility(View.GONE);
        orderView.setVisibility(View.GONE);
        mainTextView.setVisibility(View.VISIBLE);
        rightBarView.setVisibility(View.VISIBLE);
        readmeWebView.setVisibility(View.VISIBLE);
        showAnimation(readmeWebView);
    }

    /**
     * Builds one dialog on first use and returns the same instance afterwards.
     */
    public PayDialog getPayDialog() {
        if (payDialog == null) {
            payDialog = new PayDialog();
        }
        return payDialog;
    }


    public void hideAnimation(final View view) {
        // Moves the view from its place down by its own height.
        TranslateAnimation mHiddenAction =new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1);
        mHiddenAction.setDuration(200);
        view.startAnimation(mHiddenAction);
        // The view is set GONE only when the 200ms slide ends, so it stays visible while it
        // animates.
        mHiddenAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }
            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 103 is passed on to the pay dialog.
        if(requestCode == 103) {
            payDialog.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // An open input panel is closed first, so a back press counts toward exit only when no
        // panel is showing.
        if(inputHeader.isPanelShowing()) {
            inputHeader.closePanel();
        } else {
            if (backPressedOnce) {
                backPressedOnce = false;
                finish();
            } else {
                backPressedOnce = true;
                showProgress("再按一次退出!");
                // Clears the flag after 1000ms, so the two presses must fall within one second; a
                // later press shows the prompt again.
                inputHeader.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        backPressedOnce = false;
                    }
                }, 1000);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_bar:
                avatarView.setVisibility(View.VISIBLE);
                mainLogoView.setVisibility(View.VISIBLE);
                orderView.setVisibility(View.VISIBLE);
                mainTextView.setVisibility(View.GONE);
                rightBarView.setVisibility(View.GONE);
                hideAnimation(readmeWebView);
                break;
            case R.id.order:
                Intent orderIntent=new Intent(MainActivity.this,OrderActivity.class);
                //设置 Activity 的切换动画
                startActivity(orderIntent);
                // Applies the slide transition to the startActivity call just made.
                overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
                break;
            case R.id.avatar:
                Intent intent = new Intent(this, PersonActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Clears input spans, the adapter's listener and this screen's chat-listener registration
        // before releasing shared resources and calling super.
        inputHeader.clearSpans2();
        adapter.removeListener();
        SGApplication.removeChatListener((ChatListener) this);
        ResourceHelper.release();
        super.onDestroy();
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        inputHeader.deleteEmoji();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Audio playback stops whenever the screen leaves the foreground.
        AudioPlayerUtils.getInstance().stop();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh clears the adapter's messages; the spinner keeps running until
        // onMessagesLoaded turns it off.
        adapter.clearMessages();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the avatar every time the screen returns to the foreground.
        refreshAvatar();
    }

    public void showAnimation(View view) {
        // Starts one view-height below its place and slides up into it over 200ms.
        TranslateAnimation mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1,Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(200);
        view.startAnimation(mShowAction);
    }
}
