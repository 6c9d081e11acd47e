/*
 * Lets the user edit the nickname held in the sticky UserInfoBean from the app's event bus.
 * initData subscribes to that sticky value and initView fills the input only if userInfo is
 * already set when it runs. The right title button writes the trimmed text straight into that same
 * bean and closes the screen without a network call; the left button just closes it. The
 * subscription is cancelled on destroy.
 */
package com.elritix.bumblebeeapp.activities.person;

import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.widget.EditText;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.activities.BaseActivity;
import com.elritix.bumblebeeapp.beans.UserInfoBean;
import com.elritix.bumblebeeapp.eventbus.EventBus;
import com.elritix.bumblebeeapp.widegts.CustomCommonBar;

import rx.Subscription;

/**
 * Description：修改昵称界面
 *
 */
public class ChangeNickNameActivity extends BaseActivity implements View.OnClickListener {
    private CustomCommonBar titleBar;

    private EditText nickNameInput;

    private Subscription subscription;

    UserInfoBean userInfo;


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_modify_nick_name);
    }

    @Override
    protected void initData() {
        subscription = EventBus.observeSticky(UserInfoBean.class)
                .subscribe(new NickNameUserInfoAction(this),
                        new NickNameErrorAction(this)
                );
    }

    @Override
    protected void initView() {
        titleBar = (CustomCommonBar) findViewById(R.id.titleBar);
        titleBar.getLeftView().setOnClickListener(this);
        titleBar.getRightView().setOnClickListener(this);
        // The input is only looked up and filled when userInfo is already set; otherwise it stays
        // empty.
        if (userInfo != null) {
            nickNameInput = (EditText) findViewById(R.id.nick_name_input);
            nickNameInput.setText(userInfo.nickname);
            CharSequence text = nickNameInput.getText();
            // Moves the cursor to the end of the pre-filled name.
            if (text instanceof Spannable) {
                Spannable ableText = (Spannable) text;
                Selection.setSelection(ableText, text.length());
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_left_id:
                this.finish();
                break;
            case R.id.titlebar_right_id:
                if (userInfo != null) {
                    String newNickName = nickNameInput.getText().toString().trim();
                    // Changes the bean in place, so any holder of the same object sees the new
                    // name. An empty input stores an empty string.
                    userInfo.nickname = newNickName;
                }
                this.finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Relies on initData having set subscription, since it is dereferenced without a null
        // check.
        if (!subscription.isUnsubscribed()) subscription.unsubscribe();
    }
}
