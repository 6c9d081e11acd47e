/*
 * Third registration step. It receives the partly filled registration bean from the previous
 * screen and checks the two password fields. When they pass, it stores the password on the bean
 * and forwards the bean to RegisterFourActivity under the same "register" extra key. The title
 * bar's left button only closes this screen, while the right button finishes all activities the
 * application tracks and opens login. Validation runs in a fixed order and stops at the first
 * failure, showing one message.
 */
package com.elritix.supergina.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.elritix.bumblebeeapp.R;
import com.elritix.supergina.http.params.RegisterParamBean;
import com.elritix.supergina.utils.LogUtils;
import com.elritix.supergina.utils.SGApplication;
import com.elritix.supergina.widget.CustomCommonBar;

/**
 * 注册页面3，输入密码
 */
public class RegisterThreeActivity extends BaseActivity implements View.OnClickListener {

    private EditText passwordEdit;
    private EditText repasswordEdit;
    private RegisterParamBean registerParam;
    private CustomCommonBar commonBar;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_register_three);
    }

    @Override
    protected void initData() {
        // Reads the bean the previous step put under the "register" key; the submit branch writes
        // the password into it, so this screen has to be started with that extra.
        registerParam = getIntent().getParcelableExtra("register");
    }

    @Override
    protected void initViews() {
        commonBar = (CustomCommonBar) findViewById(R.id.bar);
        passwordEdit = (EditText) findViewById(R.id.et_password);
        repasswordEdit = (EditText) findViewById(R.id.et_repassword);
        // The bar's left and right views share this listener, and onClick tells them apart by the
        // ids CCB_left and CCB_right, so those views must carry exactly those ids.
        commonBar.getLeftView().setOnClickListener(this);
        commonBar.getRightView().setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.CCB_left:
                finish();
                break;
            case R.id.CCB_right:
                // The tracked activities are finished before login starts, so the registration
                // screens are closed rather than left behind login.
                SGApplication.finishAllActivities();
                startActivity(new Intent(RegisterThreeActivity.this, LoginActivity.class));
                overridePendingTransition(R.anim.no_change, R.anim.exit_to_buttom);
                break;
            case R.id.btn_submit:
                String passwordStr = passwordEdit.getText().toString();
                String repasswordStr = repasswordEdit.getText().toString();
                // Checks run in order: empty password, fewer than 6 characters, empty
                // confirmation, then match. For example, "abc" stops at the length message even if
                // the confirmation is also empty.
                if (TextUtils.isEmpty(passwordStr)) {
                    showMessage(getString(R.string.string_passwd_input_hint));
                    return;
                }
                if (passwordStr.length() < 6) {
                    showMessage(getString(R.string.string_passwd_length_hint));
                    return;
                }
                if (TextUtils.isEmpty(repasswordStr)) {
                    showMessage(getString(R.string.string_passwd_re_input_hint));
                    return;
                }
                // Only identical strings proceed; "123456" against "123457" shows the mismatch
                // message and keeps the user on this screen.
                if (passwordsMatch(passwordStr, repasswordStr)) {
                    registerParam.password = passwordStr;
                    Intent intent = new Intent(RegisterThreeActivity.this, RegisterFourActivity.class);
                    LogUtils.log("register", registerParam.toString());
                    intent.putExtra("register", registerParam);
                    startActivity(intent);
                    overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
                } else {
                    showMessage(getString(R.string.string_passwd_error_hint));
                }
                break;
        }
    }

    /**
     * Exact, case-sensitive comparison through String.equals; both arguments come from
     * getText().toString(), so neither is null.
     */
    private boolean passwordsMatch(String passwordStr, String repasswordStr) {
        return (passwordStr.equals(repasswordStr));
    }
}
