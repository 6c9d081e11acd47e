/*
 * Final registration step: the top field is reused for a nickname, the middle one is hidden, and
 * the password field takes a 6 to 12 character password. change keeps password, nickname and the
 * confirm button in step with the inputs. submit sends phone, device id, password and nickname to
 * the register endpoint, with the result handled by RegisterSuccessSubscriber.
 */
package com.elritix.bumblebeeapp.activities.account;

import android.view.View;

import butterknife.OnTextChanged;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.http.ApiServiceFactory;
import com.elritix.bumblebeeapp.util.DeviceInfo;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterActivity extends PassWordAcitivity
{
    /**
     * phone comes from the number extra in initData2; password and nickname stay null until change
     * first runs.
     */
    private String phone, password, nickname;

    @Override
    protected void initView()
    {
        bar.setTitle("注册");
        etOld.setVisibility(View.VISIBLE);
        etNew.setVisibility(View.GONE);
        etOld.setHint("给自己起个好名");
        etPassword.setHint("密码6~12位");
        sure.setEnabled(false);
    }

    @Override
    protected void initData2()
    {
        phone = getIntent().getStringExtra("number");
    }

    @Override
    protected void submit()
    {
        // Repeats the length check from change; for example, a 5-character password gets the
        // length toast even when a nickname is present.
        if (password.length() >= 6 && password.length() <= 12)
        {
            if (nickname.length() == 0)
            {
                showToast("请输入昵称");
            }
            else
            {
                submitSubscription = ApiServiceFactory.getBasicApi().register(phone,
                                                                              DeviceInfo.getDeviceUniqueId(),
                                                                              password, nickname)
                                             .subscribeOn(Schedulers.io())
                                             .observeOn(AndroidSchedulers.mainThread())
                                             .subscribe(new RegisterSuccessSubscriber(this));
            }
        }
        else
        {
            showToast("密码位数不正确");
        }
    }

    @OnTextChanged({ R.id.pass_et_password, R.id.pass_et_old }) public void change()
    {
        password = etPassword.getText().toString().trim();
        nickname = etOld.getText().toString().trim();
        // Length 6 to 12, written as > 5 and < 13: a 12-character password with a nickname enables
        // the button, while 13 characters disables it.
        sure.setEnabled(password.length() > 5 && password.length() < 13 && nickname.length() > 0);
    }
}
