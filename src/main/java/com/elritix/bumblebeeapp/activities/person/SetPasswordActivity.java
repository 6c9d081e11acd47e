/*
 * Sets a password while binding a phone number. The number comes from the launch intent's "number"
 * extra, and the confirm button is enabled only while the trimmed new password is non-empty.
 * Submitting sends the user id, token, number and password in one bind request on the IO
 * scheduler, with the result delivered on the main thread.
 */
package com.elritix.bumblebeeapp.activities.person;

import android.view.View;

import butterknife.OnTextChanged;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.activities.account.PassWordAcitivity;
import com.elritix.bumblebeeapp.beans.UserInfoBean;
import com.elritix.bumblebeeapp.eventbus.EventBus;
import com.elritix.bumblebeeapp.http.ApiServiceFactory;
import com.elritix.bumblebeeapp.util.PreferenceHelper;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 设置密码并绑定手机号
 */
public class SetPasswordActivity extends PassWordAcitivity{
	private String phoneNumber;
	private String password;
	private Subscription bindSubscription;
	UserInfoBean userInfo;
	@OnTextChanged(R.id.pass_et_new)
	public void getPassword(){
		// Trimming means spaces alone count as empty; for example, "  " gives length 0 and keeps
		// the button disabled.
		password =  etNew.getEditableText().toString().trim();
		sure.setEnabled(password.length() > 0);
	}
	@Override
	protected void initView() {
		bar.setTitle("设置密码");
		etPassword.setVisibility(View.GONE);
		sure.setEnabled(false);
	}

	@Override
	protected void initData2() {
		phoneNumber = getIntent().getStringExtra("number");
		submitSubscription =
				EventBus.observeSticky(UserInfoBean.class).subscribe(
						new SetPasswordUserInfoAction(this), new SetPasswordErrorAction(this));
	}
	

	
	private void bindPhone(){
		// userInfo must be set before submit, because its id is read here without a null check.
		bindSubscription = ApiServiceFactory.getBasicApi().phoneBindWithPwd(userInfo.id,PreferenceHelper.getUserToken(),phoneNumber,password)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new SetPasswordCallback(this));
	}



	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The null check covers leaving the screen before any submit was made.
		if (bindSubscription != null && !bindSubscription.isUnsubscribed()) {
			bindSubscription.unsubscribe();
		}
	}

	@Override
	protected void submit() {
		bindPhone();
	}
}
