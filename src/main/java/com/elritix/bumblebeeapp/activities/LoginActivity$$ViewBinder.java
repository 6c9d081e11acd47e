/*
 * Connects the login screen's layout to LoginActivity. bind stores nine views in its fields and
 * attaches listeners that forward to its handlers. Edits to the account and code fields call
 * onAccount and onTextChange from onTextChanged. The login, other-login-type, get-code, WeChat and
 * logo views get debounced click listeners. The scroll view, the two login panels and the protocol
 * text are only stored. unbind nulls the nine fields but leaves the listeners on the views.
 */
package com.elritix.bumblebeeapp.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elritix.bumblebeeapp.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements
        ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.account, "field 'account' and method 'onAccount'");
        target.account = finder.castView(view, R.id.account, "field 'account'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onAccount();
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        });
        view = finder.findRequiredView(source, R.id.code, "field 'code' and method 'onTextChange'");
        target.code = finder.castView(view, R.id.code, "field 'code'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChange();
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        });
        view = finder.findRequiredView(source, R.id.scroll, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scroll, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.login, "field 'btn_login' and method 'onLogin'");
        target.btn_login = finder.castView(view, R.id.login, "field 'btn_login'");
        // DebouncingOnClickListener ignores further clicks until the main thread runs its
        // re-enable step, so a quick double tap calls onLogin once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLogin();
            }
        });
        view = finder.findRequiredView(source, R.id.phone_login, "field 'phone_login'");
        target.phone_login = finder.castView(view, R.id.phone_login, "field 'phone_login'");
        view = finder.findRequiredView(source, R.id.social_login, "field 'social_login'");
        target.social_login = finder.castView(view, R.id.social_login, "field 'social_login'");
        view = finder.findRequiredView(source, R.id.other_login_type, "field 'change_login_type' and method 'onClick'");
        target.change_login_type = finder.castView(view, R.id.other_login_type, "field 'change_login_type'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view through, matching onClick's View parameter.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.get_valid_code, "field 'btn_getValidCode' and method 'requestCode'");
        target.btn_getValidCode = finder.castView(view, R.id.get_valid_code, "field 'btn_getValidCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.requestCode();
            }
        });
        view = finder.findRequiredView(source, R.id.user_protocol, "field 'user_protocol'");
        target.user_protocol = finder.castView(view, R.id.user_protocol, "field 'user_protocol'");
        // The WeChat and logo views have no field, so they are looked up only to attach listeners
        // and are not cleared in unbind.
        view = finder.findRequiredView(source, R.id.wechat_login, "method 'onWxLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWxLogin(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.logo, "method 'onClickLogo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLogo();
            }
        });
    }
    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the listeners attached in bind remain on the views.
        target.account = null;
        target.code = null;
        target.scrollView = null;
        target.btn_login = null;
        target.phone_login = null;
        target.social_login = null;
        target.change_login_type = null;
        target.btn_getValidCode = null;
        target.user_protocol = null;
    }
}
