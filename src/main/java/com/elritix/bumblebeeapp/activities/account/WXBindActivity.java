/*
 * Screen for binding a phone number to an account, built on GetCodeAcitivity's number and code
 * fields. Each edit re-checks whether next may be enabled. checkRegistration asks the server
 * whether the number exists, and PhoneCheckSubscriber calls sendVerificationCode only when it does
 * not. navigateNext opens WXSetPwActivity for a result, and a returned code 1 with success=1
 * closes this screen as well.
 */
package com.elritix.bumblebeeapp.activities.account;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.activities.MainActivity;
import com.elritix.bumblebeeapp.beans.events.FinishActivityEvent;
import com.elritix.bumblebeeapp.eventbus.EventBus;
import com.elritix.bumblebeeapp.http.ApiServiceFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WXBindActivity extends GetCodeAcitivity {
    /**
     * Read from the launching Intent in initView, with 0 as the default. A value of 1 sends skip
     * to MainActivity, and the value is forwarded to WXSetPwActivity.
     */
    private int type;
    private String className;
    private int position;


    /**
     * The subscription is kept in the inherited requestSubscription. The request runs on the io
     * scheduler, and the result is delivered on the main thread, where GetCodeSubscriber shows
     * toasts and starts the countdown.
     */
    final void sendVerificationCode() {
        requestSubscription = ApiServiceFactory.getBasicApi().getCode(phone)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new GetCodeSubscriber(this));
    }

    @Override
    protected void initData() {
        super.initData();
        // position falls back to -1 and className to null when the caller did not supply them.
        position = this.getIntent().getIntExtra("position",-1);
        className = this.getIntent().getStringExtra("className");
    }

    @Override
    protected void initView() {
        bar.setTitle("绑定手机");
        // Hides the bar's left view and shows the bind tip and the skip view that other
        // GetCodeAcitivity screens keep hidden. next starts disabled until etCode accepts both
        // fields.
        bar.getLeftView().setVisibility(View.GONE);
        bindTip.setVisibility(View.VISIBLE);
        skip.setVisibility(View.VISIBLE);
        next.setEnabled(false);
        type = this.getIntent().getIntExtra("type", 0);
    }

    @OnClick(R.id.bind_skip)
    public void skip() {
        // With type 1 the app continues to MainActivity. Otherwise a FinishActivityEvent is
        // posted; in both cases this screen then finishes.
        if (type == 1) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            EventBus.postEvent(new FinishActivityEvent(), FinishActivityEvent.class);
        }
        finish();
    }


    @Override
    protected void verifyPhone() {


    }

    @OnTextChanged({R.id.bind_et_number, R.id.bind_et_code})
    public void etCode() {
        // Both fields are trimmed before checking. For example, " 13812345678 " becomes
        // 13812345678, which matches the pattern: 11 digits, starting with 1 and then a digit in
        // the set. Any non-empty code then enables next.
        phone = etNumber.getText().toString().trim();
        code = etCode.getText().toString().trim();
        if (phone.matches("^[1][3,4,5,7,8][0-9]{9}$") && code.length() > 0) {
            next.setEnabled(true);
        } else {
            next.setEnabled(false);
        }
    }

    @Override
    protected void checkRegistration() {
        // The result is not stored in a subscription field. PhoneCheckSubscriber receives it on
        // the main thread and decides whether to send a code.
        ApiServiceFactory.getBasicApi().hasPhoneRegister(null, null, phone)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new PhoneCheckSubscriber(this));
    }

    @Override
    protected void navigateNext() {
        Intent intent = new Intent(WXBindActivity.this, WXSetPwActivity.class);

        intent.putExtra("number", phone);
        // type is forwarded so WXSetPwActivity, through PhoneBindSubscriber, makes the same
        // MainActivity-or-finish choice after binding.
        intent.putExtra("type", type);

        startActivityForResult(intent,1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 is handled. A result with a different code, or with success other
        // than 1, leaves this screen open.
        switch (resultCode){
            case 1:
                if (data.getIntExtra("success",0) == 1){
                    finish();
                }
                break;
                default:break;
        }

    }


}
