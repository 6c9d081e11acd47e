/*
 * Turns the shared password screen into a change-password form. initView shows the old-password
 * field, sets the hints and starts with the confirm button disabled, and textChange re-reads all
 * three fields after each edit to toggle that button. submit compares the new and repeated
 * passwords and, when they match, sends the change request on an IO thread with the result
 * delivered on the main thread. onDestroy cancels that request if it is still running.
 */
package com.elritix.bumblebeeapp.activities.person;

import android.view.View;

import butterknife.OnTextChanged;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.activities.account.PassWordAcitivity;
import com.elritix.bumblebeeapp.http.ApiServiceFactory;
import com.elritix.bumblebeeapp.util.PreferenceHelper;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangePasswdAcitivity extends PassWordAcitivity {

    /**
     * Holds only the latest changePassword request and stays null until submit sends one, hence
     * the null check in onDestroy.
     */
    private Subscription subscription;
    private String oldPassword;
    private String newPassword;

    private String confirmPassword;

    @Override
    protected void initData2() {

    }

    @Override
    protected void initView() {
        bar.setTitle("修改密码");
        etOld.setVisibility(View.VISIBLE);
        etOld.setHint("请输入原密码");

        etNew.setHint("请输入新密码6~12位");
        etPassword.setHint("再次输入新密码");
        sure.setEnabled(false);
        txTip.setVisibility(View.GONE);
    }

    @OnTextChanged({R.id.pass_et_old, R.id.pass_et_new, R.id.pass_et_password})
    public void textChange(int id) {
        // Values are trimmed, so a field holding only spaces counts as empty for the enable check
        // below.
        oldPassword = etOld.getEditableText().toString().trim();
        newPassword = etNew.getEditableText().toString().trim();
        confirmPassword = etPassword.getEditableText().toString().trim();
        if (id == R.id.pass_et_password) {
            // The 6 to 12 length rule is checked only while the repeat field is being edited, and
            // it only shows a toast: a 3-character new password still enables the button once all
            // three fields are filled.
            if (newPassword.length() < 6 || newPassword.length() > 12) {
                showToast("密码格式不正确");
            }
        }
        if (oldPassword.length() > 0 && newPassword.length() > 0 && confirmPassword.length() > 0) {
            sure.setEnabled(true);
        } else {
            sure.setEnabled(false);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    protected void submit() {
        // Compares the trimmed copies captured by the last textChange call, not the current field
        // text.
        if (!newPassword.equals(confirmPassword)) {
            showToast("两次输入不一样");
        } else {
            subscription = ApiServiceFactory.getBasicApi()
                    .changePassword(PreferenceHelper.getUserId(), PreferenceHelper.getUserToken(), oldPassword, newPassword)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ChangePasswordCallback(this));
        }
    }
}
