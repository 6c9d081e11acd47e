/*
 * Shared screen for entering a phone number and a verification code. Tapping the get-code button
 * checks the number's format, then either passes the number to a PhoneValidPresenter (when
 * shouldVerifyCode is true) or calls sendVerifyCode directly. Submit hands the typed code and the
 * number to s.a with a SmsCodeVerifyCallback. Subclasses may override shouldVerifyCode and must
 * supply onNextStep. phoneNumber is set only by the get-code tap, so that tap has to happen before
 * submit.
 */
package com.elritix.supergina.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.elritix.bumblebeeapp.R;
import com.elritix.supergina.http.params.PhoneParam;
import com.elritix.supergina.presenter.PhoneValidPresenter;
import com.elritix.supergina.presenter.impl.PhoneValidPresenterImpl;
import com.elritix.supergina.utils.SGApplication;
import com.elritix.supergina.views.PhoneValidView;
import com.elritix.supergina.widget.CountTimeButton;
import com.elritix.supergina.widget.CustomCommonBar;

public abstract class PhoneValidBaseActivity extends BaseActivity implements View.OnClickListener, PhoneValidView {
    CountTimeButton getCodeButton;
    private CustomCommonBar titleBar;
    private EditText phoneEdit;
    private EditText codeEdit;
    /**
     * Created only when shouldVerifyCode is true; the get-code branch that uses it is guarded by
     * the same check, and onDestroy null-checks it.
     */
    private PhoneValidPresenter presenter;
    /**
     * Read from the edit text on each get-code tap; subclasses such as PhoneNewNumberActivity read
     * it in onNextStep.
     */
    protected String phoneNumber;
    private String verifyCode;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_phone_newnumber);
    }

    @Override
    protected void initData() {
        if (shouldVerifyCode()) {
            presenter = new PhoneValidPresenterImpl(this);
        }
    }

    @Override
    public void showError(String errorMsg) {
        showProgress(errorMsg);
    }

    @Override
    protected void initViews() {
        titleBar = (CustomCommonBar) findViewById(R.id.bar);
        phoneEdit = (EditText) findViewById(R.id.et_phoneNumber);
        codeEdit = (EditText) findViewById(R.id.et_ValidCode);
        getCodeButton = (CountTimeButton) findViewById(R.id.btn_getValidCode);

        titleBar.getRightView().setOnClickListener(this);
        titleBar.getLeftView().setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);

        // When the presenter path is off and a user is signed in, the field is prefilled with the
        // current phone and locked, so the get-code tap reads that number.
        if (!shouldVerifyCode() && SGApplication.getUserBean() != null) {
            phoneEdit.setText(SGApplication.getUserBean().phone);
            phoneEdit.setEnabled(false);
            phoneEdit.setFocusable(false);
        }
    }

    public boolean shouldVerifyCode() {
        return true;
    }

    /**
     * Each subclass defines the step that follows: PhoneValidActivity opens the new-number screen
     * and PhoneNewNumberActivity posts the change.
     */
    public abstract void onNextStep();

    @Override
    public void sendVerifyCode() {
        // Declared by PhoneValidView, so besides the get-code branch below, any holder of the view
        // can trigger it; it uses phoneNumber from the last get-code tap.
        com.avos.avoscloud.s.a(phoneNumber, new SmsCodeRequestCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.CCB_left:
                finish();
                break;
            case R.id.CCB_right:
                startActivity(new Intent(this, LoginActivity.class));
                overridePendingTransition(R.anim.no_change, R.anim.exit_to_buttom);
                break;
            case R.id.btn_submit:
                verifyCode = codeEdit.getText().toString();
                // An empty code shows the hint and returns before any check is started.
                if (TextUtils.isEmpty(verifyCode)) {
                    showProgress(getString(R.string.string_input_verify_code));
                    return;

                }
                com.avos.avoscloud.s.a(verifyCode, phoneNumber, new SmsCodeVerifyCallback(this));

                break;

            case R.id.btn_getValidCode:
                phoneNumber = phoneEdit.getText().toString();
                // The number must be exactly 11 characters: a 1, then one character from the class
                // [3,4,5,7,8], then nine digits. For example, 13812345678 passes, 12812345678
                // fails on its second character, and 1381234567 fails with only ten characters.
                if (TextUtils.isEmpty(phoneNumber) || !phoneNumber.matches("^[1][3,4,5,7,8][0-9]{9}$")) {
                    showProgress(getString(R.string.string_phone_error_hint));
                    return;
                }
                // With a presenter, the number goes to verifyPhone as a PhoneParam instead of
                // straight to sendVerifyCode.
                if (shouldVerifyCode()) {
                    PhoneParam params = new PhoneParam();
                    params.phone = phoneNumber;
                    presenter.verifyPhone(params);
                } else {
                    sendVerifyCode();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.destroy();
        }
    }
}
