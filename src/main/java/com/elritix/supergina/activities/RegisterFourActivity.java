/*
 * Final registration step. It takes the RegisterParamBean passed as the register extra, adds the
 * nickname and gender chosen here, and hands the bean to RegisterFourPresenter. The presenter
 * reports back through RegisterFourView: showLoading and hideLoading toggle a reused
 * LoadingDialog, onRegisterFailed shows a hint, and onRegisterSuccess opens MainActivity as the
 * root of a new task and closes this screen.
 */
package com.elritix.supergina.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.elritix.bumblebeeapp.R;
import com.elritix.supergina.http.params.RegisterParamBean;
import com.elritix.supergina.presenter.RegisterFourPresenter;
import com.elritix.supergina.presenter.impl.RegisterFourPresenterImpl;
import com.elritix.supergina.utils.ActivityUtils;
import com.elritix.supergina.views.RegisterFourView;
import com.elritix.supergina.widget.CustomCommonBar;
import com.elritix.supergina.widget.LoadingDialog;

public class RegisterFourActivity extends BaseActivity implements View.OnClickListener, RegisterFourView {
    private RegisterFourPresenter presenter;
    private RegisterParamBean registerParam;
    private CustomCommonBar titleBar;
    private EditText nicknameEdit;
    private RadioGroup genderGroup;
    private LoadingDialog loadingDialog;

    private boolean isValidNickname(String nickname) {
        // One or more ASCII letters or digits or characters in U+4E00 to U+9FFF. For example,
        // Lily2 passes, while an empty string, Lily_2 or a name containing a space fails.
        return (!TextUtils.isEmpty(nickname) && nickname.matches("^([a-z0-9A-Z]|[\\u4E00-\\u9FFF])+$"));
    }

    // Gender is the 1-based index of the checked radio button, or 0 if none is checked
    private String getSelectedGender() {
        // For example, if the second child is checked its id matches at i = 1 and "2" is returned.
        for (int i = 0; i < genderGroup.getChildCount(); i++) {
            if (genderGroup.getChildAt(i).getId() == genderGroup.getCheckedRadioButtonId()) {
                return String.valueOf(i + 1);
            }
        }
        return String.valueOf(0);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_register_four);
    }

    @Override
    protected void initData() {
        // The bean filled in by earlier steps arrives as the Parcelable register extra; only
        // nickname and gender are added on this screen.
        registerParam = getIntent().getParcelableExtra("register");
        presenter = new RegisterFourPresenterImpl(this);
    }

    @Override
    protected void initViews() {
        titleBar = (CustomCommonBar) findViewById(R.id.bar);
        titleBar.getLeftView().setOnClickListener(this);
        nicknameEdit = (EditText) findViewById(R.id.et_nickname);
        genderGroup = (RadioGroup) findViewById(R.id.sex);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    public void showLoading() {
        // The dialog is created once and reused; its message is set after show on every call.
        if (null == loadingDialog) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
        loadingDialog.setMessage(getString(R.string.string_register_post));
    }

    @Override
    public void hideLoading() {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onRegisterFailed() {
        showProgress(getString(R.string.string_register_failed_hint));
    }

    @Override
    public void onRegisterSuccess() {
        final Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TASK takes effect only together with NEW_TASK, so the pair empties the back stack
        // and MainActivity becomes its only screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.CCB_left:
                finish();
                break;
            case R.id.btn_submit:
                String nickname = nicknameEdit.getText().toString();
                if (isValidNickname(nickname)) {
                    // The nickname and gender are set on the bean first; fillUserInfo and
                    // ActivityUtils.beforeRegister follow, and then the bean goes to the
                    // presenter.
                    registerParam.nickname = nickname;
                    registerParam.gender = getSelectedGender();
                    registerParam.fillUserInfo();
                    ActivityUtils.beforeRegister(this);
                    presenter.register(registerParam);
                } else {
                    showProgress(getString(R.string.string_nickname_error_hint));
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
