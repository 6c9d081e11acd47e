/*
 * Binds or changes the account's phone number using an SMS code. initData subscribes to sticky
 * UserInfoBean events, and initView and click read userInfo to choose between the entry form for
 * userType 1 and the current-number panel with a rebind option. The get-code button validates the
 * number and asks the server whether it is registered. Text changes in the code field enable the
 * next button, and next either verifies the code or, for other user types, changes the phone
 * directly. Each network call runs on an IO thread, reports on the main thread, and is cancelled
 * in onDestroy.
 */
package com.elritix.bumblebeeapp.activities.person;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.activities.BaseActivity;
import com.elritix.bumblebeeapp.beans.UserInfoBean;
import com.elritix.bumblebeeapp.eventbus.EventBus;
import com.elritix.bumblebeeapp.http.ApiServiceFactory;
import com.elritix.bumblebeeapp.util.PreferenceHelper;
import com.elritix.bumblebeeapp.widegts.SettingItem;
import com.elritix.bumblebeeapp.widegts.SmsCountDown;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PhoneBindActivity extends BaseActivity {


    @Bind(R.id.left)
    TextView left;
    @Bind(R.id.input_phone)
    EditText input_phone;
    @Bind(R.id.getIdentify)
    TextView getIdentify;
    @Bind(R.id.inputIdentify)
    EditText inputIdentify;
    @Bind(R.id.next)
    Button submit;//下一步
    @Bind(R.id.ll_binded)
    LinearLayout ll_binded;
    @Bind(R.id.ll_bind)
    LinearLayout ll_bind;
    @Bind(R.id.binded_phone)
    SettingItem binded_phone;
    @Bind(R.id.tips)
    TextView tips;
    @Bind(R.id.devider)
    View devider;


    /**
     * One slot per request type, each holding only the latest call and staying null until that
     * call is made; userInfoSubscription is the exception, since initData always sets it.
     */
    private Subscription checkCodeSubscription;
    private Subscription getCodeSubscription;
    private Subscription phoneRegisterSubscription;
    private Subscription changePhoneSubscription;
    private Subscription userInfoSubscription;
    /**
     * phone and identifyCode are snapshots taken by checkCode or validatePhone, not the live field
     * text, and the requests below send these snapshots.
     */
    String phone;
    private String identifyCode;
    SmsCountDown countDownTimer;
    UserInfoBean userInfo;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_phone_bind);
    }

    @Override
    protected void initData() {
        userInfoSubscription = EventBus.observeSticky(UserInfoBean.class)
                .subscribe(new PhoneBindUserInfoAction(this), new PhoneBindErrorAction(this));
        submit.setEnabled(false);

    }

    @OnTextChanged(R.id.inputIdentify)
    public void checkCode() {
        phone = input_phone.getEditableText().toString().trim();
        identifyCode = inputIdentify.getEditableText().toString().trim();
        // Requires a non-empty code and an 11-digit number: 13812345678 passes (1, then 3, then
        // nine digits), 12812345678 fails on its second digit, and a 10-digit number fails the {9}
        // count.
        if (identifyCode.length() > 0 && phone.matches("^[1][3,4,5,7,8][0-9]{9}$")) {
            submit.setEnabled(true);
        } else {
            submit.setEnabled(false);
        }
    }

    @OnClick({R.id.left, R.id.getIdentify, R.id.next, R.id.phone_rebind})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.left:
                finish();
                break;
            case R.id.getIdentify://验证码
                validatePhone();
                break;
            case R.id.next://下一步
                // While userInfo is null, pressing next does nothing.
                if (userInfo != null) {
                    if (userInfo.userType == 1) {
                        checkIdentifyCode();//验证验证码
                    } else {
                        //更换手机号
                        changePhone2();//这里是最终的更换手机号方法
                    }
                }
                break;
            case R.id.phone_rebind://更换手机
                // Rebinding reuses the entry form: the bound panel hides and the hint asks for the
                // new number.
                ll_binded.setVisibility(View.GONE);
                ll_bind.setVisibility(View.VISIBLE);
                input_phone.setHint("请输入新的手机号");
                break;
        }
    }

    @Override
    protected void initView() {

        // If userInfo is still null here, both panels keep their layout visibility.
        if (userInfo != null) {
            if (userInfo.userType == 1) {//未绑定
                ll_binded.setVisibility(View.GONE);
                ll_bind.setVisibility(View.VISIBLE);
                input_phone.setHint("请输入您的手机号");
            } else {//已和絮绑定
                ll_bind.setVisibility(View.GONE);
                ll_binded.setVisibility(View.VISIBLE);
                binded_phone.setRightText(userInfo.phone);
            }
        }
        // 90 * 1000L gives a 90 000 ms countdown ticking every 1000 ms, which is 90 ticks, tied to
        // the get-code view; it is only created here, not started.
        countDownTimer = new SmsCountDown(this, 90 * 1000L, 1000L, getIdentify);
    }

    //输入验证码没有问题 拿到了验证码就可以进入下一步
    private void checkIdentifyCode() {
        checkCodeSubscription = ApiServiceFactory.getBasicApi()
                .checkCode(phone, identifyCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PhoneBindNextCallback(this));
    }


    private void validatePhone() {
        phone = input_phone.getEditableText().toString().trim();
        // Uses the same pattern as checkCode; a mismatch shows the tip text in place of the
        // divider and calls no server.
        if (!phone.matches("^[1][3,4,5,7,8][0-9]{9}$")) {
            tips.setVisibility(View.VISIBLE);
            devider.setVisibility(View.GONE);
            tips.setText("输入的号码不正确");
        } else {
            tips.setVisibility(View.GONE);
            devider.setVisibility(View.VISIBLE);
            //判断下输入的手机号码是否被注册了
            checkPhoneRegistered();
        }
    }

    private void changePhone2() {
        // Sends the stored user id and token with the phone and code snapshots;
        // PhoneBindSuccessCallback handles the answer.
        changePhoneSubscription = ApiServiceFactory.getBasicApi()
                .changePhone(userInfo.id, PreferenceHelper.getUserToken(), phone, identifyCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PhoneBindSuccessCallback(this));
    }


    private void checkPhoneRegistered() {
        phoneRegisterSubscription = ApiServiceFactory.getBasicApi()
                .hasPhoneRegister(userInfo.id, PreferenceHelper.getUserToken(), phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PhoneNumberCheckCallback(this));
    }

    /**
     * Package-visible and not called within this class; it sends the phone snapshot last set by
     * validatePhone or checkCode.
     */
    final void requestIdentifyCode() {
        getCodeSubscription = ApiServiceFactory.getBasicApi()
                .getCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VerifyCodeCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishes only when the result code is 1 and the Intent carries success equal to 1; a
        // missing extra reads as 0 and keeps the screen open.
        if (resultCode == 1) {
            if (data.getIntExtra("success", 0) == 1) {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // userInfoSubscription needs no null check because initData sets it, while each request
        // subscription exists only once its request was sent.
        if (!userInfoSubscription.isUnsubscribed()) {
            userInfoSubscription.unsubscribe();
        }
        if (checkCodeSubscription != null && !checkCodeSubscription.isUnsubscribed()) {
            checkCodeSubscription.unsubscribe();
        }
        if (getCodeSubscription != null && !getCodeSubscription.isUnsubscribed()) {
            getCodeSubscription.unsubscribe();
        }
        if (phoneRegisterSubscription != null && !phoneRegisterSubscription.isUnsubscribed()) {
            phoneRegisterSubscription.unsubscribe();
        }
        if (changePhoneSubscription != null && !changePhoneSubscription.isUnsubscribed()) {
            changePhoneSubscription.unsubscribe();
        }
    }
}
