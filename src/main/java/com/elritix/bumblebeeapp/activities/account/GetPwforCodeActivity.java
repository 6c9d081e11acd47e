/*
 * Password-recovery variant of the code screen. requestCode leads to verifyPhone, which asks the
 * server whether the number is registered using the stored user id and token. The typed number and
 * code gate the next button through etCode. navigateNext opens ResetPWActivity with the number and
 * waits for its result, finishing this screen when the reset reports success.
 */
package com.elritix.bumblebeeapp.activities.account;

import android.content.Intent;

import butterknife.OnTextChanged;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.http.ApiServiceFactory;
import com.elritix.bumblebeeapp.util.PreferenceHelper;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetPwforCodeActivity extends GetCodeAcitivity {
    @Override protected void initView() {
        next.setEnabled(false);
        bar.setTitle("找回密码");
        next.setEnabled(false);
    }

    /**
     * Stores the subscription in the shared requestSubscription so the base onDestroy can cancel
     * it; results go to GetPwCodeSubscriber on the main thread.
     */
    final void requestSmsCode() {
        requestSubscription = ApiServiceFactory.getBasicApi()
                .getCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GetPwCodeSubscriber(this));
    }

    @Override protected void verifyPhone() {
        ApiServiceFactory.getBasicApi()
                .hasPhoneRegister(PreferenceHelper.getUserId(), PreferenceHelper.getUserToken(),
                        phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PhoneExistSubscriber(this));
    }

    /**
     * Bound to both edit texts, so it rereads both on each change. For example, number 13812345678
     * with an empty code keeps next disabled until a code character is typed.
     */
    @OnTextChanged({ R.id.bind_et_code, R.id.bind_et_number }) public void etCode() {
        phone = etNumber.getText().toString().trim();
        code = etCode.getText().toString().trim();
        if (phone.matches("^[1][3,4,5,7,8][0-9]{9}$") && code.length() > 0) {
            next.setEnabled(true);
        } else {
            next.setEnabled(false);
        }
    }

    /**
     * Left empty; this flow only runs verifyPhone.
     */
    @Override protected void checkRegistration() {

    }

    @Override protected void navigateNext() {
        Intent intent = new Intent(GetPwforCodeActivity.this, ResetPWActivity.class);
        intent.putExtra("number", phone);
        // Request code 0; onActivityResult below switches on the result code instead.
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 with a success extra of 1 ends this screen; any other result, or a missing
        // success extra (default 0), leaves it open.
        switch (resultCode) {
            case 1://重置成功
                int success = data.getIntExtra("success", 0);
                if (success == 1) {
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
