/*
 * Second registration step, built on PhoneValidBaseActivity. Its onNextStep override creates a
 * fresh registration bean, stores the inherited phoneNumber in it as the username, and passes the
 * bean to RegisterThreeActivity under the "register" key. Closing this screen slides it down.
 */
package com.elritix.supergina.activities;

import android.content.Intent;

import com.elritix.bumblebeeapp.R;
import com.elritix.supergina.http.params.RegisterParamBean;
import com.elritix.supergina.utils.LogUtils;

/**
 * 注册页面2，输入手机号，点击下一步
 */
public class RegisterTwoActivity extends PhoneValidBaseActivity {

    private RegisterParamBean registerParam;

    @Override
    protected void initData() {
        // The base class setup runs first, and only then is a new, empty bean created for this
        // registration.
        super.initData();
        registerParam = new RegisterParamBean();
    }

    @Override
    public void onNextStep() {
        registerParam.username = phoneNumber;
        Intent intent = new Intent(RegisterTwoActivity.this, RegisterThreeActivity.class);
        LogUtils.log("register", registerParam.toString());
        intent.putExtra("register", registerParam);
        startActivity(intent);
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    @Override
    public void finish() {
        super.finish();
        // An enter animation of 0 leaves the screen underneath unanimated; only this screen's exit
        // slides down.
        overridePendingTransition(0, R.anim.exit_to_buttom);
    }
}
