/*
 * First registration screen, with an invitation code field checked through RegisterOnePresenter.
 * initData creates the presenter and an empty RegisterParamBean, starts RegisterTwoActivity with
 * that bean and calls finish right away. The presenter reports through RegisterOneView:
 * showLoading and hideLoading manage a reused LoadingDialog, goToRegisterTwo moves on, and
 * onInviteError shows a hint.
 */
package com.elritix.supergina.activities;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.elritix.bumblebeeapp.R;
import com.elritix.supergina.http.params.InvitationCodeParam;
import com.elritix.supergina.http.params.RegisterParamBean;
import com.elritix.supergina.presenter.RegisterOnePresenter;
import com.elritix.supergina.presenter.impl.RegisterOnePresenterImpl;
import com.elritix.supergina.utils.LogUtils;
import com.elritix.supergina.views.RegisterOneView;
import com.elritix.supergina.widget.CustomCommonBar;
import com.elritix.supergina.widget.LoadingDialog;

public class RegisterOneActivity extends BaseActivity implements View.OnClickListener, RegisterOneView {
    private RegisterOnePresenter presenter;
    private CustomCommonBar titleBar;
    private EditText invitationEdit;
    private RegisterParamBean registerParam;
    private LoadingDialog loadingDialog;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_register_one);
    }

    // Skips the invitation step and goes straight to the second registration screen
    @Override
    protected void initData() {
        // The presenter is created before finish is called, so onDestroy always has one to
        // destroy.
        presenter = new RegisterOnePresenterImpl(this);
        registerParam = new RegisterParamBean();
        goToRegisterTwo();
        finish();
    }

    @Override
    protected void initViews() {
        titleBar = (CustomCommonBar) findViewById(R.id.bar);
        invitationEdit = (EditText) findViewById(R.id.et_invitationCode);

        findViewById(R.id.btn_submit).setOnClickListener(this);
        titleBar.getRightView().setOnClickListener(this);
    }

    @Override
    public void showLoading() {
        if (null == loadingDialog) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void goToRegisterTwo() {
        final Intent intent = new Intent(this, RegisterTwoActivity.class);
        // register is the same extra key that RegisterFourActivity reads the bean from.
        intent.putExtra("register", registerParam);
        LogUtils.debug("register", registerParam.toString());
        startActivity(intent);
    }

    @Override
    public void onInviteError() {
        showProgress(getString(R.string.string_invite_error_hint));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // On this screen the right title-bar view closes it, whereas the other screens here
            // close on the left view.
            case R.id.CCB_right:
                finish();
                break;
            case R.id.btn_submit:
                final String invitationCode = invitationEdit.getText().toString().trim();
                // The trimmed code is stored on the bean before the check, so goToRegisterTwo
                // forwards it along with the bean.
                registerParam.code = invitationCode;
                final InvitationCodeParam invitation = new InvitationCodeParam(invitationCode);
                presenter.checkInvitation(invitation);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }
}
