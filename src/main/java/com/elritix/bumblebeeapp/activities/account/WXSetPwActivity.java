/*
 * Password step of the phone-binding flow, reached from WXBindActivity with the number and type in
 * its Intent. The new password is tracked on each edit and gates the sure button. submit sends the
 * stored user id, saved token, number and password. PhoneBindSubscriber handles the reply, and the
 * user info comes from the sticky UserInfoBean.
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

public class WXSetPwActivity extends PassWordAcitivity {

    /**
     * Filled by UserInfoAction from the sticky event observed in initData2; submit reads its id.
     */
    UserInfoBean userInfo;
    int type;
    private String phoneNumber;
    private String newPassword;
    private Subscription userInfoSubscription;

    @Override
    protected void initView() {
        bar.setTitle("设置登录密码");
        bar.getLeftView().setVisibility(View.GONE);
        etPassword.setVisibility(View.GONE);
        sure.setEnabled(false);
    }

    @Override
    protected void initData2() {
        phoneNumber = this.getIntent().getStringExtra("number");
        this.type = this.getIntent().getIntExtra("type", 0);
        // Because the event is sticky, the latest UserInfoBean already posted is delivered on
        // subscribe, not only later posts.
        userInfoSubscription = EventBus.observeSticky(UserInfoBean.class)
                .subscribe(new UserInfoAction(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The sticky subscription holds this activity through UserInfoAction, so it is released
        // when the activity is destroyed.
        if (userInfoSubscription != null && !userInfoSubscription.isUnsubscribed()) {
            userInfoSubscription.unsubscribe();
        }
    }

    @Override
    protected void submit() {
        // The network call runs on the io scheduler, and PhoneBindSubscriber gets the result on
        // the main thread, where it starts activities and finishes this one.
        submitSubscription = ApiServiceFactory.getBasicApi().phoneBindWithPwd(
                userInfo.id, PreferenceHelper.getUserToken(), phoneNumber, newPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PhoneBindSubscriber(this));
    }

    @OnTextChanged(R.id.pass_et_new)
    public void textChange() {
        newPassword = etNew.getEditableText().toString().trim();
        // A password of only spaces trims to empty and keeps sure disabled.
        sure.setEnabled(newPassword.length() > 0);
    }
}
