/*
 * Runs the login screen: phone-and-password login, a WeChat authorization request, links to
 * password recovery and registration, and a slide between the phone and social panels.
 * onTextChange copies the trimmed inputs into username and userPassword and gates the login
 * button, and login sends those copies plus the device id on an IO thread, delivering the result
 * to a subscriber on the main thread. initData opens event-bus subscriptions for finish and
 * register events, and onDestroy releases them together with any login request still running.
 */
package com.elritix.bumblebeeapp.activities;

import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.activities.account.GetPwforCodeActivity;
import com.elritix.bumblebeeapp.activities.account.RegisterGetCodeAcitivity;
import com.elritix.bumblebeeapp.application.SGApplication;
import com.elritix.bumblebeeapp.beans.events.FinishActivityEvent;
import com.elritix.bumblebeeapp.beans.events.RegisterEvent;
import com.elritix.bumblebeeapp.eventbus.EventBus;
import com.elritix.bumblebeeapp.http.ApiServiceFactory;
import com.elritix.bumblebeeapp.util.DensityUtils;
import com.elritix.bumblebeeapp.util.DeviceInfo;
import com.elritix.bumblebeeapp.util.PreferenceHelper;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewLoginActivity extends BaseActivity {

    @Bind(R.id.btn_login)
    Button btn_login;
    @Bind(R.id.et_member_account)
    EditText account;
    @Bind(R.id.et_member_password)
    EditText password;

    @Bind(R.id.sv_login)
    ScrollView scrollView;

    private InputMethodManager inputMethodManager;

    @Bind(R.id.phone_login)
    LinearLayout phone_login;
    @Bind(R.id.social_login)
    TextView social_login;

    @Bind(R.id.close)
    ImageView close;

    /**
     * Screen width read in initData; each panel slides exactly this far in onClick.
     */
    int slideDistance;
    private ObjectAnimator slideAnimator;

    boolean keyboardVisible = false;

    private Subscription loginSubscription;
    private Subscription finishEventSubscription;
    private Subscription registerEventSubscription;
    int position;
    String className;
    /**
     * Trimmed copies of the two inputs, refreshed by onTextChange; login sends these, not the raw
     * field text.
     */
    String username, userPassword;
    private String deviceId;

    @OnTextChanged({R.id.et_member_password, R.id.et_member_account})
    public void onTextChange() {
        // getEditableText is read on every change to either field, so both copies always reflect
        // the latest text.
        username = account.getEditableText().toString().trim();
        userPassword = password.getEditableText().toString().trim();

        // The account must be non-empty and the trimmed password 6 to 12 characters long, e.g.
        // "abc12" leaves the button disabled and "abc123" enables it.
        if (username.length() > 0 && userPassword.length() > 5 && userPassword.length() < 13)
            btn_login.setEnabled(true);
        else
            btn_login.setEnabled(false);

    }

    @OnClick(R.id.btn_login)
    public void onLogin() {
        login();
    }

    final void login() {
        // Runs on the IO scheduler and reports on the main thread; the subscription is kept so
        // onDestroy can cancel it.
        loginSubscription = ApiServiceFactory.getBasicApi().loginByPhoneAndPwd(username, deviceId, userPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NewLoginSuccessSubscriber(this));
    }

    // wechat
    private IWXAPI wxApi;

    @OnClick(R.id.social_login)
    public void onWxLogin(View view) {
        Toast.makeText(this, "正在拉取授权请稍候", Toast.LENGTH_SHORT).show();
        loginWithWeChat();
        // The screen closes right after the authorization request has been handed to
        // loginWithWeChat.
        finish();
    }


    @OnClick({R.id.register_tab, R.id.password_get_tab})
    public void click(View view) {
        // One handler serves both tabs; the view id picks the activity to start, and any other id
        // does nothing.
        switch (view.getId()) {
            case R.id.password_get_tab:
                startActivity(new Intent(this, GetPwforCodeActivity.class));
                break;

            case R.id.register_tab:
                startActivity(new Intent(this, RegisterGetCodeAcitivity.class));
                break;
        }
    }

    private void loginWithWeChat() {
        // The WeChat API object is created once and reused on later taps.
        if (wxApi == null)
            wxApi = WXAPIFactory.createWXAPI(SGApplication.getAppContext(), "YOUR_WECHAT_APP_ID", false);
        // When the WeChat client is missing, only a toast is shown and no authorization request is
        // sent.
        if (!wxApi.isWXAppInstalled())
            showToast("您还未安装微信客户端");
        else {
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "123";
            wxApi.sendReq(req);
        }
    }


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void initData() {
        // Kept for onClickLogo, which hides the soft keyboard.
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // Missing extras leave position at -1 and className at null.
        position = getIntent().getIntExtra("position", -1);
        className = getIntent().getStringExtra("className");
        slideDistance = DensityUtils.getScreenWidth();

        // Sent with each password login.
        deviceId = DeviceInfo.getDeviceUniqueId();//设备编号

        // Finish events are observed on the main thread; errors go to their own action object.
        finishEventSubscription =
                EventBus.observeEvent(FinishActivityEvent.class)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NewLoginFinishEventAction(this), new NewLoginErrorAction(this));

        // Register events are observed the same way, with a separate error action.
        registerEventSubscription =
                EventBus.observeEvent(RegisterEvent.class)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RegisterEventAction(this), new NewLoginIgnoreErrorAction(this));

    }

    @Override
    protected void initView() {

        // Prefills the account field with the saved user name.
        username = PreferenceHelper.getUserName();
        account.setText(username);//登录名显示
        // The cursor is placed at the end of the prefilled name; the emptiness check also covers a
        // null name, where length would fail.
        if (!TextUtils.isEmpty(username))
            account.setSelection(username.length());//光标回归

        // The listener is called on every global layout pass of the scroll view, such as when the
        // keyboard opens or closes.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ScrollToLoginListener(this));//键盘弹出布局改变

        close.setOnClickListener(new NewLoginCancelClickListener(this));

    }

    @OnClick(R.id.logo)
    public void onClickLogo() {
        // Uses the account field's window token; flags 0 means no extra hide conditions.
        inputMethodManager.hideSoftInputFromWindow(account.getWindowToken(), 0);
    }

    @Override
    public void onBackPressed() {
        // The result is set before finish so the caller receives code 1 when the user leaves with
        // back.
        finishWithResult();
        finish();
    }

    public void onClick(View view) {

        // A tap while a slide is still running is ignored, so two animators never move the panels
        // at once.
        if (slideAnimator == null || !slideAnimator.isRunning()) {
            if (phone_login.getVisibility() == View.VISIBLE) {//手机登录时
                // With a 1080 px wide screen the phone panel moves its translationX from 0 to 1080
                // over 300 ms.
                slideAnimator = ObjectAnimator.ofObject(phone_login, "translationX", new IntEvaluator(), 0, slideDistance)
                        .setDuration(300);
                slideAnimator.addUpdateListener(new SocialLoginAnimatorUpdateListener(this));
                slideAnimator.addListener(new PhoneLoginAnimatorListener(this));
                slideAnimator.start();
            } else {//切回到手机登录时
                // The reverse slide moves the social panel from 0 to -slideDistance.
                slideAnimator = ObjectAnimator.ofObject(social_login, "translationX", new IntEvaluator(), 0, -slideDistance)
                        .setDuration(300);
                slideAnimator.addUpdateListener(new PhoneLoginAnimatorUpdateListener(this));
                slideAnimator.addListener(new SocialLoginAnimatorListener(this));
                slideAnimator.start();
            }
        }
    }


    final void finishWithResult() {
        Intent intent = new Intent();
        // Result code 1 carries an empty intent; only the code is meaningful to the caller.
        setResult(1, intent);
    }

    @Override
    protected void onDestroy() {

        // Each subscription is cancelled only if it exists and is still active.
        if (loginSubscription != null && !loginSubscription.isUnsubscribed())
            loginSubscription.unsubscribe();

        if (finishEventSubscription != null && !finishEventSubscription.isUnsubscribed())
            finishEventSubscription.unsubscribe();

        if (registerEventSubscription != null && !registerEventSubscription.isUnsubscribed())
            registerEventSubscription.unsubscribe();

        // The FinishActivityEvent subject is removed from the event bus after this screen's own
        // subscription to it has been dropped.
        EventBus.removeSubject(FinishActivityEvent.class);

        super.onDestroy();
    }






}
