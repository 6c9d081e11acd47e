/*
 * Screen for setting a login password for a signed-in user, with the confirmation field, tip and
 * back arrow hidden. initData2 subscribes to the sticky UserInfoBean event, and textChange enables
 * the confirm button once the new password is non-empty. submit sends the stored user id and token
 * with that password to setPassword, with the reply going to TokenLoginPwSubscriber. Both the
 * sticky subscription and the submit subscription are cancelled on destroy.
 */
package com.elritix.bumblebeeapp.activities.account;

import android.view.View;

import butterknife.OnTextChanged;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.beans.UserInfoBean;
import com.elritix.bumblebeeapp.eventbus.EventBus;
import com.elritix.bumblebeeapp.http.ApiServiceFactory;
import com.elritix.bumblebeeapp.util.PreferenceHelper;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TokenLoginPwActivity extends PassWordAcitivity
{
    @Override
    protected void initData()
    {
        // super.initData styles the tip and calls initData2, so the sticky subscription exists
        // before position and className are read; position defaults to -1 when the extra is
        // absent.
        super.initData();
        position = getIntent().getIntExtra("position", -1);
        className = getIntent().getStringExtra("className");
    }

    int position;
    String className;

    @Override
    protected void initView()
    {
        bar.setTitle("设置登录密码");
        etPassword.setVisibility(View.GONE);
        txTip.setVisibility(View.GONE);
        // Hiding the left view removes the visible back control; the back click binding stays
        // attached to it.
        bar.getLeftView().setVisibility(View.GONE);
        sure.setEnabled(false);
    }

    @Override
    protected void initData2()
    {
        userSubscription = EventBus.observeSticky(UserInfoBean.class)
                                   .subscribe(new TokenLoginUserInfoAction(this));

    }

    private Subscription userSubscription;

    @Override
    protected void onDestroy()
    {
        // The base onDestroy cancels submitSubscription; this override then cancels the sticky
        // user-info subscription.
        super.onDestroy();
        if (userSubscription != null && !userSubscription.isUnsubscribed())
        {
            userSubscription.unsubscribe();
        }
    }

    @Override
    protected void submit()
    {
        submitSubscription = ApiServiceFactory.getBasicApi()
                                     .setPassword(PreferenceHelper.getUserId(),
                                                  PreferenceHelper.getUserToken(), password)
                                     .subscribeOn(Schedulers.io())
                                     .observeOn(AndroidSchedulers.mainThread())
                                     .subscribe(new TokenLoginPwSubscriber(this));
    }

    private String password;
    UserInfoBean userInfo;

    @OnTextChanged(R.id.pass_et_new) public void textChange()
    {
        password = etNew.getEditableText().toString().trim();
        // Any non-empty trimmed text enables the button; unlike the other password screens, there
        // is no 6 to 12 length check here.
        sure.setEnabled(password.length() > 0);
    }
}
