/*
 * A login prompt dialog with a login button that notifies the registered LoginListener and a close
 * button; both end by dismissing the dialog.
 */
package com.elritix.supergina.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elritix.bumblebeeapp.R;

public class LoginTipDialog extends Dialog {
	/**
	 * Optional; when it is unset, the login button only dismisses.
	 */
	private LoginListener loginListener;

	public LoginTipDialog(Context context) {
		super(context, R.style.dialog_popmenu);
	}

	public void setLoginListener(LoginListener loginListener) {
		this.loginListener = loginListener;
	}

	@OnClick({ R.id.wx_close, R.id.wx_login })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.wx_login:
			if (this.loginListener != null)
				this.loginListener.onLogin();
			// falls through to dismiss
		case R.id.wx_close:
			dismiss();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_login_tip);
		// Binding must follow setContentView, because the listeners attach to views inflated from
		// that layout.
		ButterKnife.bind(this);
	}
}
