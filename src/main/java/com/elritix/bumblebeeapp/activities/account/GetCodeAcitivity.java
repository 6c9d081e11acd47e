/*
 * Base screen for entering a phone number and an SMS code, shared by the registration and
 * password-recovery flows. Subclasses keep phone and code in step with the two edit texts.
 * requestCode validates the number before handing off to the subclass's verifyPhone and
 * checkRegistration. next sends phone and code to the checkCode endpoint on an IO thread and
 * delivers the result on the main thread to GetCodeNextSubscriber. Both network subscriptions are
 * held in fields so onDestroy can cancel them.
 */
package com.elritix.bumblebeeapp.activities.account;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.activities.BaseActivity;
import com.elritix.bumblebeeapp.http.ApiServiceFactory;
import com.elritix.bumblebeeapp.widegts.CustomCommonBar;
import com.elritix.bumblebeeapp.widegts.SmsCountDown;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class GetCodeAcitivity extends BaseActivity
{

    @Bind(R.id.bar)
    CustomCommonBar bar;
    @Bind(R.id.bind_et_number)
    EditText etNumber;
    @Bind(R.id.bind_et_code)
    EditText etCode;
    @Bind(R.id.bind_tx_get_code)
    TextView getCode;
    @Bind(R.id.bind_bt_next)
    Button next;
    @Bind(R.id.bind_tip)
    TextView bindTip;
    @Bind(R.id.bind_skip)
    TextView skip;
    /**
     * Built in initData from the get-code view and the values 90000 and 1000.
     */
    SmsCountDown countDown;
    /**
     * Both are written by the subclasses' text watchers and stay null until the first edit, which
     * is why requestCode checks phone for null.
     */
    protected String phone;
    protected String code;

    @Override
    protected void initLayout()
    {
        setContentView(R.layout.activity_user_account_code);
    }

    @OnClick(R.id.titlebar_left_id)
    public void back()
    {
        finish();
    }

    @Override
    protected void initData()
    {
        countDown = new SmsCountDown(this, 90000L, 1000L, getCode);
    }

    protected abstract void verifyPhone();

    protected abstract void checkRegistration();

    protected abstract void navigateNext();

    @OnClick(R.id.bind_bt_next)
    protected void next()
    {
        // Sends whatever phone and code hold at the time of the click; subclasses only enable the
        // next button once phone matches the number pattern and code is non-empty.
        checkSubscription = ApiServiceFactory.getBasicApi().checkCode(phone, code)
                                      .subscribeOn(Schedulers.io())
                                      .observeOn(AndroidSchedulers.mainThread())
                                      .subscribe(new GetCodeNextSubscriber(this));

    }

    private Subscription checkSubscription;

    @Override
    protected void onDestroy()
    {
        // Unsubscribing before super.onDestroy keeps results from arriving on a finished activity.
        if (requestSubscription != null && !requestSubscription.isUnsubscribed())
        {
            requestSubscription.unsubscribe();
        }
        if (checkSubscription != null && !checkSubscription.isUnsubscribed())
        {
            checkSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @OnClick(R.id.bind_tx_get_code)
    public void requestCode()
    {
        // The pattern accepts 11 digits starting with 1 and a second digit of 3, 4, 5, 7 or 8:
        // 13812345678 passes, while 12812345678 and 1381234567 fail. The null check covers a tap
        // before any text change.
        if (phone == null || !phone.matches("^[1][3,4,5,7,8][0-9]{9}$"))
        {
            showToast("号码格式不正确");
        }
        else
        {
            // Both hooks run in this order; each subclass gives one of them a body and leaves the
            // other empty.
            verifyPhone();

            checkRegistration();
        }
    }

    /**
     * Set by the subclasses' requestSmsCode so onDestroy can cancel a pending code request.
     */
    public Subscription requestSubscription;
}
