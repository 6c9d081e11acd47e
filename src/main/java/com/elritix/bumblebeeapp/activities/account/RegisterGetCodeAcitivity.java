/*
 * Registration variant of the code screen. requestCode leads to checkRegistration, which asks
 * whether the number is already registered without user credentials. etCode keeps phone, code and
 * the next button in step with the inputs. navigateNext opens RegisterActivity with the number
 * under the extra key that RegisterActivity reads.
 */
package com.elritix.bumblebeeapp.activities.account;

import android.content.Intent;

import butterknife.OnTextChanged;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.http.ApiServiceFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterGetCodeAcitivity extends GetCodeAcitivity
{
    /**
     * Keeps the subscription in requestSubscription so the base onDestroy cancels a pending
     * request; RegisterCodeSubscriber receives the result on the main thread.
     */
    final void requestSmsCode()
    {
        requestSubscription = ApiServiceFactory.getBasicApi().getCode(phone)
                                      .subscribeOn(Schedulers.io())
                                      .observeOn(AndroidSchedulers.mainThread())
                                      .subscribe(new RegisterCodeSubscriber(this));

    }

    @Override
    protected void initView()
    {
        next.setEnabled(false);
        bar.setTitle("注册");
    }

    /**
     * Empty; registration relies on checkRegistration alone.
     */
    @Override
    protected void verifyPhone()
    {

    }

    @OnTextChanged({R.id.bind_et_code, R.id.bind_et_number}) public void etCode()
    {
        phone = etNumber.getText().toString().trim();
        code = etCode.getEditableText().toString().trim();
        // Same rule as the recovery screen: a matching 11-digit number and at least one code
        // character.
        if (phone.matches("^[1][3,4,5,7,8][0-9]{9}$") && code.length() > 0)
        {
            next.setEnabled(true);
        }
        else
        {
            next.setEnabled(false);
        }
    }

    @Override
    protected void checkRegistration()
    {
        // Passes null for user id and token, unlike the recovery screen, which sends the stored
        // ones.
        ApiServiceFactory.getBasicApi().hasPhoneRegister(null, null, phone)
                          .subscribeOn(Schedulers.io())
                          .observeOn(AndroidSchedulers.mainThread())
                          .subscribe(new RegisterPhoneCheckSubscriber(this));
    }

    @Override
    protected void navigateNext()
    {
        Intent intent = new Intent(this, RegisterActivity.class);
        intent.putExtra("number", phone);
        startActivity(intent);
    }
}
