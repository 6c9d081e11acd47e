/*
 * Binds or changes the user's phone number with an SMS code. initData subscribes to UserInfoBean
 * on RxBus. updateView shows either the binding form (userType 1) or the current number with a
 * modify option. Tapping get_identify runs validatePhone, then checkPhoneRegistered. Submit stays
 * disabled until checkCode sees a valid number and a four-character code, then calls bindPhone for
 * userType 1 or changePhone2 otherwise. The phone field holds the last number read from the input,
 * and every request sends it.
 */
package com.elritix.bumblebeeapp.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.beans.UserInfoBean;
import com.elritix.bumblebeeapp.bus.RxBus;
import com.elritix.bumblebeeapp.http.ApiClient;
import com.elritix.bumblebeeapp.utils.UserUtil;
import com.elritix.bumblebeeapp.widegts.SettingItem;
import com.elritix.bumblebeeapp.widegts.SmsCodeTimer;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PhoneBindActivity extends BaseActivity {
    @Bind(R.id.action_back)
    TextView left;

    @Bind(R.id.et_input_phone)
    EditText input_phone;

    @Bind(R.id.get_identify)
    Button getIdentify;

    @Bind(R.id.et_input_identify)
    EditText inputIdentify;

    @Bind(R.id.btn_submit)
    Button submit;

    @Bind(R.id.ll_binded)
    LinearLayout ll_binded;

    @Bind(R.id.ll_bind)
    LinearLayout ll_bind;

    @Bind(R.id.binded_phone)
    SettingItem binded_phone;

    @Bind(R.id.toast_tips)
    TextView tips;

    UserInfoBean userInfo;
    private Subscription subscription;
    String phone;
    /**
     * Countdown on the get-code button, rebuilt on each updateView call.
     */
    SmsCodeTimer countDownTimer;
    private String identifyCode;

    /**
     * Enables submit only when the trimmed code is exactly four characters and the trimmed phone
     * is a 1, one character from the class, then nine digits. Example: 13800001111 with code 1234
     * enables it; the same number with 123, or 12800001111 with 1234, disables it. It also
     * refreshes phone, the value the submit requests send.
     */
    @OnTextChanged(R.id.et_input_identify)
    public void checkCode() {
        phone = input_phone.getEditableText().toString().trim();
        if (inputIdentify.getEditableText().toString().trim().length() == 4 &&
                phone.matches("^[1][3,4,5,7,8][0-9]{9}$")) {
            submit.setEnabled(true);
        } else {
            submit.setEnabled(false);
        }
    }


    @OnClick({R.id.action_back, R.id.get_identify, R.id.btn_submit, R.id.modify_phone})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.action_back:
                finish();
                break;
            case R.id.get_identify:
                validatePhone();
                break;
            case R.id.btn_submit:
                // Without userInfo there is no id or token to send, so the tap is ignored.
                if (userInfo == null) {
                    return;
                }
                if (userInfo.userType == 1) {
                    bindPhone();
                } else {
                    changePhone2();
                }
                break;
            // Swaps the bound panel for the binding form so a new number can be typed; submit then
            // goes to changePhone2 unless userType is 1.
            case R.id.modify_phone:
                ll_binded.setVisibility(View.GONE);
                ll_bind.setVisibility(View.VISIBLE);
                input_phone.setHint("请输入新的手机号");
                break;
        }
    }

    /**
     * Checks the number against the same pattern as checkCode. A bad number shows the error tip; a
     * good one hides it (INVISIBLE keeps its space) and asks the server whether it is registered.
     */
    private void validatePhone() {
        phone = input_phone.getEditableText().toString().trim();
        if (!phone.matches("^[1][3,4,5,7,8][0-9]{9}$")) {
            tips.setVisibility(View.VISIBLE);
            tips.setText("输入的号码不正确");

        } else {
            tips.setVisibility(View.INVISIBLE);
            checkPhoneRegistered();
        }
    }

    /**
     * Sends the id and token held in userInfo with the phone last read from the input and the
     * typed code.
     */
    private void changePhone2() {
        identifyCode = inputIdentify.getText().toString();
        ApiClient
                .getBasicApi()
                .changePhone(userInfo.id, userInfo.token, phone, identifyCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChangePhoneSubscriber(this));
    }



    /**
     * Does nothing without userInfo; the token comes from UserUtil rather than from userInfo.
     */
    private void checkPhoneRegistered() {
        if (userInfo == null) {
            return;
        }
        ApiClient.getBasicApi()
                .hasPhoneRegister(userInfo.id, UserUtil.getToken(), phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PhoneRegisteredSubscriber(this));
    }


    private void bindPhone() {
        identifyCode = inputIdentify.getText().toString();
        ApiClient
                .getBasicApi()
                .phoneBind(userInfo.id, userInfo.token, phone, identifyCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BindPhoneSubscriber(this));

    }


    /**
     * Asks the server to send a code to phone, with the reply handled by GetCodeSubscriber on the
     * main thread.
     */
    final void requestCode() {
        ApiClient
                .getBasicApi()
                .getCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GetCodeSubscriber(this));

    }

    @Override
    protected void initLayout() {
        setContentView(2130968620);
    }

    @Override
    protected void initData() {

        subscription = RxBus
                .observe(UserInfoBean.class)
                .subscribe(new PhoneUserInfoSubscriber(this),
                        new PhoneUserInfoErrorAction(this));
        // Submit starts disabled; only checkCode turns it on.
        submit.setEnabled(false);

    }

    @Override
    protected void updateView() {
        // With no userInfo neither panel changes, but the timer below is still created.
        if (userInfo != null) {
            if (userInfo.userType == 1) {
                ll_binded.setVisibility(View.GONE);
                ll_bind.setVisibility(View.VISIBLE);
                input_phone.setHint("请输入您的手机号");
            } else {
                ll_bind.setVisibility(View.GONE);
                ll_binded.setVisibility(View.VISIBLE);
                binded_phone.setRightText(userInfo.phone);
            }
        }

        countDownTimer = new SmsCodeTimer(this, 60 * 1000L, 1000L, getIdentify);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the RxBus listener; subscription must have been set by initData.
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
