/*
 * Binds the login screen's views from a Butter Knife finder into the fields of a NewLoginActivity
 * and attaches the text watchers and click listeners for it. Each listener is built from this
 * binder and the target, so input on a view reaches the activity through these objects. bind must
 * run before the activity reads its fields, and unbind later clears only the field references.
 */
package com.elritix.bumblebeeapp.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elritix.bumblebeeapp.R;

public class NewLoginActivity$$ViewBinder<T extends NewLoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the source. The description names both
        // the field and the handler so that failure message points at what needed the view.
        view = finder.findRequiredView(source, R.id.et_member_account, "field 'account' and method 'onTextChange'");
        target.account = finder.castView(view, R.id.et_member_account, "field 'account'");
        ((TextView) view).addTextChangedListener(new NewLoginAccountWatcher(this, target));
        view = finder.findRequiredView(source, R.id.et_member_password, "field 'password' and method 'onTextChange'");
        target.password = finder.castView(view, R.id.et_member_password, "field 'password'");
        ((TextView) view).addTextChangedListener(new NewLoginPasswordWatcher(this, target));
        // The scroll view only gets a field here; no listener is attached to it.
        target.scrollView = finder.castView(finder.findRequiredView(source, R.id.sv_login, "field 'scrollView'"), R.id.sv_login, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onLogin'");
        target.btn_login = finder.castView(view, R.id.btn_login, "field 'btn_login'");
        view.setOnClickListener(new NewLoginSubmitListener(this, target));
        target.phone_login = finder.castView(finder.findRequiredView(source, R.id.phone_login, "field 'phone_login'"), R.id.phone_login, "field 'phone_login'");
        view = finder.findRequiredView(source, R.id.social_login, "field 'social_login' and method 'onWxLogin'");
        target.social_login = finder.castView(view, R.id.social_login, "field 'social_login'");
        view.setOnClickListener( new NewLoginWxListener(this, target));
        target.close = finder.castView(finder.findRequiredView(source, R.id.close, "field 'close'"), R.id.close, "field 'close'");
        // The logo and the two tab views get listeners but no fields, which is why unbind has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.logo, "method 'onClickLogo'");
        view.setOnClickListener( new NewLoginLogoListener(this, target));
        view = finder.findRequiredView(source, R.id.password_get_tab, "method 'click'");
        view.setOnClickListener(new NewLoginPasswordTabListener(this, target));
        view = finder.findRequiredView(source, R.id.register_tab, "method 'click'");
        view.setOnClickListener(new NewLoginRegisterTabListener(this, target));
    }

    /**
     * Only the seven bound fields are nulled; listeners attached in bind stay on their views.
     */
    @Override public void unbind(T target) {
        target.account = null;
        target.password = null;
        target.scrollView = null;
        target.btn_login = null;
        target.phone_login = null;
        target.social_login = null;
        target.close = null;
    }
}
