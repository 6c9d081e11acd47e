/*
 * Lets the user edit a nickname held in a UserInfoBean received over the event bus. initData
 * subscribes and keeps the received bean, initViews fills the edit box from its nickname, and the
 * title bar's right button writes the edited text back into that same object before closing.
 * Nothing is sent to a server or posted back on the bus here.
 */
package com.elritix.bumblebeeapp.activities;

import android.view.View;
import android.widget.EditText;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.beans.UserInfoBean;
import com.elritix.bumblebeeapp.bus.EventBus;
import com.elritix.bumblebeeapp.widegts.CustomCommonBar;

import rx.Subscription;
import rx.functions.Action1;

public class ChangeNickNameActivity extends BaseActivity implements View.OnClickListener {

    private CustomCommonBar nickNameBar;

    private EditText nickNameEdit;

    private Subscription subscription;

    UserInfoBean userInfo;


    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_change_nick_name);
    }

    @Override
    protected void initData() {
        // No scheduler is set, so the bean is stored on whatever thread the bus emits on.
        subscription = EventBus.toObservable(UserInfoBean.class).subscribe(new Action1<UserInfoBean>() {
            @Override
            public void call(UserInfoBean o) {
                userInfo = o;
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    @Override
    protected void initViews() {
        nickNameBar = (CustomCommonBar) findViewById(R.id.commbar);
        nickNameBar.getLeftView().setOnClickListener(this);
        nickNameBar.getRightView().setOnClickListener(this);

        nickNameEdit = (EditText) findViewById(R.id.nick_name_edit);
        // Requires userInfo to be set by the subscription before this runs; with a null bean this
        // line throws.
        nickNameEdit.setText(userInfo.nickname);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_commbar_LOne:
                finish();
                break;
            case R.id.tv_combar_ROne:
                String nickName = nickNameEdit.getText().toString();
                // The text is stored as typed, untrimmed and possibly empty.
                userInfo.nickname = nickName;
                finish();
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(!subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }
}
