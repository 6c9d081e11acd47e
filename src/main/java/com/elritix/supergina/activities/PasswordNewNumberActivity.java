/*
 * Lets the user set a new password after phone verification. It reads the number from the phone
 * extra, checks the two entries locally, and hands a ResetPasswordParams to the reset-password
 * presenter. The presenter is created in initData and destroyed in onDestroy, and this screen
 * receives its callbacks as the ResetPasswordView. navigateToLogin clears the saved login state
 * and opens the login screen.
 */
package com.elritix.supergina.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.elritix.bumblebeeapp.R;
import com.elritix.supergina.http.params.ResetPasswordParams;
import com.elritix.supergina.presenter.ResetPasswordPresenter;
import com.elritix.supergina.presenter.impl.ResetPasswordPresenterImpl;
import com.elritix.supergina.utils.SGApplication;
import com.elritix.supergina.views.ResetPasswordView;
import com.elritix.supergina.widget.CustomCommonBar;

public class PasswordNewNumberActivity extends BaseActivity implements View.OnClickListener, ResetPasswordView {

    private CustomCommonBar titleBar;
    private EditText passwordInput;
    private EditText repasswordInput;
    private ResetPasswordPresenter presenter;
    private String phone;

    private boolean passwordsMatch(String a, String b) {
        // Exact, case-sensitive comparison; the submit checks have already made both strings
        // non-empty.
        return a.equals(b);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_password_newnumber);
    }

    @Override
    protected void initData() {
        presenter = new ResetPasswordPresenterImpl(this);
        if (getIntent() != null) {
            // PasswordValidActivity sets this extra only when it has a number.
            phone = getIntent().getStringExtra("phone");
        }
    }

    @Override
    protected void initViews() {
        titleBar = (CustomCommonBar) findViewById(R.id.bar);
        titleBar.getLeftView().setOnClickListener(this);
        titleBar.getRightView().setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        passwordInput = (EditText) findViewById(R.id.et_password);
        repasswordInput = (EditText) findViewById(R.id.et_repassword);
    }

    @Override
    public void onSubmitStart() {
    }

    @Override
    public void onSubmitEnd() {
    }

    @Override
    public void navigateToLogin() {
        SGApplication.clearLoginState();
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.no_change, R.anim.exit_to_buttom);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.CCB_left:
                finish();
                break;
            case R.id.CCB_right:
                Intent personIntent = new Intent(this, PersonInfoActivity.class);
                startActivity(personIntent);
                overridePendingTransition(R.anim.no_change, R.anim.exit_to_buttom);
                break;
            case R.id.btn_submit:
                String password = passwordInput.getText().toString();
                String repassword = repasswordInput.getText().toString();
                // Checks run in order and stop at the first failure, each shown as a message:
                // empty password, fewer than 6 characters, empty confirmation, mismatch. For
                // example, 'abc12' fails the length check.
                if (TextUtils.isEmpty(password)) {
                    showProgress(getString(R.string.string_passwd_input_hint));
                } else if (password.length() < 6) {
                    showProgress(getString(R.string.string_passwd_length_hint));
                } else if (TextUtils.isEmpty(repassword)) {
                    showProgress(getString(R.string.string_passwd_re_input_hint));
                } else if (!passwordsMatch(password, repassword)) {
                    showProgress(getString(R.string.string_passwd_error_hint));
                } else {
                    ResetPasswordParams params = new ResetPasswordParams();
                    params.password = password;
                    params.phone = phone;
                    presenter.submit(params);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }
}
