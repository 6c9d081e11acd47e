/*
 * Sets a new password for the number passed in the number extra. change tracks the new and
 * confirmation fields and enables the confirm button. submit compares them and, when they match,
 * sends the new password and phone to resetPassword, with ResetPwSubscriber handling the reply.
 */
package com.elritix.bumblebeeapp.activities.account;

import butterknife.OnTextChanged;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.http.ApiServiceFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ResetPWActivity extends PassWordAcitivity
{
    @Override
    protected void initView()
    {
        bar.setTitle("重置密码");
        etNew.setHint("请输入6~12位密码");
        etPassword.setHint("请再次输入确定密码");
        sure.setEnabled(false);
    }

    String newPassword, phone;

    @Override
    protected void initData2()
    {
        phone = getIntent().getStringExtra("number");
    }

    @Override
    public void submit()
    {
        // Both strings are trimmed in change, so "abc123 " and "abc123" count as equal; the length
        // rule is enforced only through the button state.
        if (!confirmPassword.equals(newPassword))
        {
            showToast("两次输入的密码不一样");
        }
        else
        {
            ApiServiceFactory.getBasicApi().resetPassword(newPassword, phone)
                              .subscribeOn(Schedulers.io())
                              .observeOn(AndroidSchedulers.mainThread())
                              .subscribe(new ResetPwSubscriber(this));
        }
    }

    private String confirmPassword;

    @OnTextChanged({R.id.pass_et_password, R.id.pass_et_new}) public void change()
    {
        confirmPassword = etPassword.getText().toString().trim();
        newPassword = etNew.getText().toString().trim();
        // Enabled only when the confirmation is non-empty and the new password is 6 to 12 characters.
        sure.setEnabled(confirmPassword.length() > 0 && newPassword.length() >= 6 && newPassword.length() <= 12);
    }
}
