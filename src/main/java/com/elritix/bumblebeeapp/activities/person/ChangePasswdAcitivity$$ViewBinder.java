/*
 * Adds text-change listeners for the change-password form on top of the shared password-screen
 * binding. bind first runs the parent binding, then looks up the old, new and repeated password
 * fields and attaches a watcher to each, built with this binder and the target. unbind only
 * delegates to the parent.
 */
package com.elritix.bumblebeeapp.activities.person;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.activities.account.PassWordAcitivity$$ViewBinder;

public class ChangePasswdAcitivity$$ViewBinder<T extends ChangePasswdAcitivity> extends PassWordAcitivity$$ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView throws if the id is absent from the layout; the quoted description
        // names textChange only for that error message.
        view = finder.findRequiredView(source, R.id.pass_et_old, "method 'textChange'");
        ((TextView) view).addTextChangedListener(new OldPasswordWatcher(this, target));
        view = finder.findRequiredView(source, R.id.pass_et_new, "method 'textChange'");
        ((TextView) view).addTextChangedListener(new ConfirmPasswordWatcher(this, target));
        view = finder.findRequiredView(source, R.id.pass_et_password, "method 'textChange'");
        ((TextView) view).addTextChangedListener(new NewPasswordWatcher(this, target));
    }

    @Override public void unbind(T target) {
        super.unbind(target);
    }
}
