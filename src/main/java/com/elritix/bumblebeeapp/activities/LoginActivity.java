/*
 * Phone-and-code login screen with a slide-over panel for WeChat login. The account field drives
 * the get-code button: a matching phone number enables it once the countdown has finished, and
 * numbers already sent a code get a resend style. requestCode records the phone, starts the
 * countdown and asks the API for a code. onLogin sends the phone, code, stored token and client
 * id; on success it saves the user id, login token and phone through UserUtil and closes. A
 * FinishActivityEvent on the bus also closes the screen, and all subscriptions and the bus
 * registration are released in onDestroy.
 */
package com.elritix.bumblebeeapp.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.application.SGApplication;
import com.elritix.bumblebeeapp.beans.BaseResult;
import com.elritix.bumblebeeapp.beans.LoginBean;
import com.elritix.bumblebeeapp.beans.events.FinishActivityEvent;
import com.elritix.bumblebeeapp.bus.EventBus;
import com.elritix.bumblebeeapp.http.ApiClient;
import com.elritix.bumblebeeapp.utils.ActionDispatcher;
import com.elritix.bumblebeeapp.utils.DisplayUtils;
import com.elritix.bumblebeeapp.utils.SharedPrefsUtil;
import com.elritix.bumblebeeapp.utils.UserUtil;
import com.elritix.bumblebeeapp.widegts.CountTimeButton;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashSet;
import java.util.Set;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LoginActivity extends BaseActivity {

    @Bind(R.id.account)
    EditText account;

    @Bind(R.id.code)
    EditText code;

    @Bind(R.id.scroll)
    ScrollView scrollView;

    @Bind(R.id.login)
    Button btn_login;

    @Bind(R.id.phone_login)
    LinearLayout phone_login;

    @Bind(R.id.social_login)
    LinearLayout social_login;

    @Bind(R.id.other_login_type)
    TextView change_login_type;

    @Bind(R.id.get_valid_code)
    CountTimeButton btn_getValidCode;

    @Bind(R.id.user_protocol)
    TextView user_protocol;

    /**
     * Read from SharedPrefsUtil in initData and sent with every login request.
     */
    private String token;

    /**
     * Phones sent a code during this screen's life. The set is kept in memory only, so initData
     * starts it empty.
     */
    private Set<String> sentPhones;

    private InputMethodManager inputMethodManager;

    private Subscription codeSubscription, loginSubscription, eventSubscription;

    /**
     * True for one second after the first back press; see onBackPressed.
     */
    boolean exitPending = false;

    private void onPostInit() {


    }

    /**
     * Screen width in pixels, the distance each login panel slides.
     */
    int slideDistance;
    /**
     * Kept so that a click during a running slide can be ignored.
     */
    private ObjectAnimator slideAnimator;

    private IWXAPI wxApi;

    private void loginWithWeChat() {
        if (wxApi == null) {
            // The API object is created once and reused, while registerApp runs before each
            // request.
            wxApi = WXAPIFactory.createWXAPI(SGApplication.getInstance(), "YOUR_WECHAT_APP_ID", false);
        }
        // Without the WeChat client installed, only a toast is shown and no request is sent.
        if (!wxApi.isWXAppInstalled()) {
            showToast("您还未安装微信客户端");
        } else {
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
            SendAuth.Req req = new SendAuth.Req();
            // Asks WeChat for an authorization that includes the user's profile; this class does
            // not handle the reply.
            req.scope = "snsapi_userinfo";
            req.state = "123";
            wxApi.sendReq(req);
        }
    }


    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activite_login);
    }

    @Override
    protected void initData() {
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        sentPhones = new HashSet<>();
        // An optional msg extra is shown as a long toast when present.
        String msg = getIntent().getStringExtra("msg");
        if (msg != null) {
            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
        }
        slideDistance = DisplayUtils.getScreenWidth();
        token = SharedPrefsUtil.getToken();
        // Lets other code close the login screen by posting a FinishActivityEvent; delivery moves
        // to the main thread before finish is called.
        eventSubscription = EventBus.register(FinishActivityEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FinishActivityEvent>() {
                    @Override
                    public void call(FinishActivityEvent event) {
                        finish();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    protected void initViews() {
        // Prefills the last saved phone; phoneNumber also holds it for requestCode and onLogin.
        phoneNumber = UserUtil.getPhone();
        account.setText(phoneNumber);
        if (!TextUtils.isEmpty(phoneNumber)) {
            // Skipped for an empty or null phone; otherwise the cursor is placed after the last
            // digit.
            account.setSelection(phoneNumber.length());
        }
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                scrollView.getWindowVisibleDisplayFrame(rect);
                int screenHeight = scrollView.getRootView().getHeight();
                // Detects the soft keyboard. The root height minus the bottom of the visible frame
                // is the covered height, and more than 150 px counts as a keyboard. With a 1920 px
                // root and a visible bottom of 1100, the difference of 820 scrolls the form up by
                // 820; otherwise it scrolls back to the top.
                int heightDiff = screenHeight - (rect.bottom);
                if (heightDiff > 150) {
                    scrollView.smoothScrollTo(0, heightDiff);
                } else {
                    scrollView.smoothScrollTo(0, 0);
                }
            }
        });
        SpannableStringBuilder protocolBuilder = new SpannableStringBuilder(user_protocol.getText());
        // Styles characters 11 to 14 of the protocol text with a colour, an underline and a click
        // that opens UserProtocolActivity. The end index 15 is exclusive, and the text must be at
        // least 15 characters long.
        protocolBuilder.setSpan(new ForegroundColorSpan(0xFFF5A623), 11,15,Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        protocolBuilder.setSpan(new UnderlineSpan(),11,15, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        protocolBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(LoginActivity.this,UserProtocolActivity.class));
            }
        },11,15, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        user_protocol.setText(protocolBuilder);
        // LinkMovementMethod is what makes the ClickableSpan respond to taps.
        user_protocol.setMovementMethod(LinkMovementMethod.getInstance());
        onPostInit();
    }


    String phoneNumber;

    @OnTextChanged(R.id.account)
    public void onAccount() {
        // Reads and trims the field on each edit, so phoneNumber follows what is shown, minus
        // surrounding spaces.
        phoneNumber = account.getText().toString().trim();
        // The pattern needs exactly 11 characters: a 1, one character from the class [3,4,5,7,8],
        // then nine digits. For example, 13812345678 matches and 1381234567 does not. While the
        // countdown runs, the button stays disabled whatever the number.
        if (phoneNumber.matches("^[1][3,4,5,7,8][0-9]{9}$") && btn_getValidCode.isCountFinished()) {
            btn_getValidCode.setEnabled(true);
            // A number already in sentPhones gets the resend label and style, and requestCode
            // later reads that label to choose the tracking event.
            if (sentPhones.contains(phoneNumber)) {
                btn_getValidCode.setBackgroundResource(R.drawable.lr_yanzhengma_selector);
                btn_getValidCode.setText("重发");
                btn_getValidCode.setTextColor(Color.WHITE);
            } else {
                btn_getValidCode.setBackgroundResource(R.drawable.lr_yanzhengma_bg);
                btn_getValidCode.setText("获取验证码");
                btn_getValidCode.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
        } else {
            btn_getValidCode.setEnabled(false);
        }


    }


    @Override
    public void onBackPressed() {
        // Two presses within 1000 ms close the screen; the delayed runnable clears the flag if no
        // second press comes.
        if (exitPending) {
            exitPending = false;
            finish();
        } else {
            exitPending = true;
            showToast("再按一次退出!");
            account.postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 1000);
        }
    }

    @OnClick(R.id.other_login_type)
    public void onClick(View v) {
        // Ignores clicks while a slide is running, so two animations never drive the panels at
        // once.
        if (slideAnimator != null && slideAnimator.isRunning()) {
            return;
        }
        if (phone_login.getVisibility() == View.VISIBLE) {
            // Slides the phone panel right, from 0 to the screen width, over 300 ms.
            slideAnimator = ObjectAnimator.ofObject(phone_login, "translationX", new IntEvaluator(), 0, slideDistance).setDuration(300);
            slideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Keeps the social panel tracking the phone panel. slideDistance -
                    // slideDistance * v / slideDistance reduces to slideDistance - v, so with a
                    // 1080 px width and v = 540 the social panel sits at 540, and it reaches 0
                    // when v reaches 1080. The int cast matches IntEvaluator's Integer values.
                    social_login.setTranslationX((float) (slideDistance - slideDistance * (double) (int) animation.getAnimatedValue() / (double) slideDistance));
                }
            });
            slideAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    change_login_type.setText("更多登陆方式");
                }


                @Override
                public void onAnimationEnd(Animator animation) {
                    // The phone panel is hidden only when the slide ends; after a cancel it stays
                    // visible and only the label changes.
                    phone_login.setVisibility(View.GONE);
                    change_login_type.setText("更多登陆方式");
                }
            });
            slideAnimator.start();
        } else {
            // Slides the social panel left, from 0 to minus the screen width.
            slideAnimator = ObjectAnimator.ofObject(social_login, "translationX", new IntEvaluator(), 0, -slideDistance).setDuration(300);
            slideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // The expression reduces to v - slideDistance; for a 1080 px width and v =
                    // -540 it gives -1620.
                    phone_login.setTranslationX((float) (-slideDistance - (-slideDistance) * (double) (int) animation.getAnimatedValue() / (double) slideDistance));
                }
            });
            slideAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    // In this branch a cancel also hides the social panel, the same as
                    // onAnimationEnd.
                    social_login.setVisibility(View.GONE);
                    change_login_type.setText("手机号登陆");
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    social_login.setVisibility(View.GONE);
                    change_login_type.setText("手机号登陆");
                }
            });
            slideAnimator.start();
        }

    }

    @OnClick(R.id.logo)
    public void onClickLogo() {
        // Tapping the logo hides the soft keyboard; the account field's window token identifies
        // this window.
        inputMethodManager.hideSoftInputFromWindow(account.getWindowToken(), 0);
    }

    @Override
    protected void onDestroy() {
        // Each subscription is null until its request or registration runs, hence the null checks.
        if (codeSubscription != null && !codeSubscription.isUnsubscribed()) {
            codeSubscription.unsubscribe();
        }
        if (loginSubscription != null && !loginSubscription.isUnsubscribed()) {
            loginSubscription.unsubscribe();
        }
        if (eventSubscription != null && !eventSubscription.isUnsubscribed()) {
            eventSubscription.unsubscribe();
        }
        // Drops the bus registration made in initData as well as the subscription.
        EventBus.unregister(FinishActivityEvent.class);
        super.onDestroy();
    }

    @OnClick(R.id.login)
    public void onLogin() {
        // Uses phoneNumber as last set rather than rereading the field; the code is sent
        // untrimmed.
        loginSubscription = ApiClient.getBasicApi()
                .loginByPhone(phoneNumber, code.getText().toString(), token, UserUtil.getClientId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResult<LoginBean>>() {
                    @Override
                    public void call(BaseResult<LoginBean> baseResult) {
                        LoginBean data = baseResult.getData();
                        // Stores the credentials only when the call succeeded and returned data;
                        // the server message is shown as a toast in every case.
                        if (baseResult.success() && data != null) {
                            UserUtil.setUserId(data.userId);
                            UserUtil.setLoginToken(data.loginToken);
                            UserUtil.setPhone(phoneNumber);
                            finish();
                        }
                        showToast(baseResult.msg());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });

    }

    @OnTextChanged(R.id.code)
    public void onTextChange() {
        // The local code string shadows the field. The login button is enabled only while the
        // trimmed code is non-empty.
        String code = this.code.getEditableText().toString().trim();
        if (code.length() > 0) {
            btn_login.setEnabled(true);
        } else {
            btn_login.setEnabled(false);
        }

    }

    @OnClick(R.id.wechat_login)
    public void onWxLogin(View view) {
        loginWithWeChat();
        // Tracking runs whether or not a WeChat request was sent.
        ActionDispatcher.trackWxLogin();
    }

    @OnClick(R.id.get_valid_code)
    public void requestCode() {
        // Disables the button and starts its countdown before the request, so repeated taps cannot
        // send again; onAccount re-enables it only after the countdown has finished.
        btn_getValidCode.setEnabled(false);
        btn_getValidCode.startCount();
        // Recorded before the result is known, so even a failed request marks the number as sent.
        sentPhones.add(phoneNumber);
        // The label set by onAccount decides whether this counts as a resend or a first request;
        // it is read after startCount.
        if (btn_getValidCode.getText().equals("重发")) {
            ActionDispatcher.trackResendCode();
        } else {
            ActionDispatcher.trackGetCode();
        }
        codeSubscription = ApiClient.getBasicApi()
                .getCode(phoneNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResult>() {
                    @Override
                    public void call(BaseResult baseResult) {
                        // Only the server's message is shown; the result does not change the
                        // button or the countdown.
                        showToast(baseResult.msg());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

}
