/*
 * Settings screen that mirrors the chat SDK's sound and vibration notice options in two switches,
 * lets the user log off or file a complaint, and opens the about page. initViews reads the switch
 * states from UserUtil, and each switch change writes the new state back to UserUtil and to the
 * SDK options. Exit and complaint also report a numeric code through ActionDispatcher.
 */
package com.elritix.bumblebeeapp.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.beans.events.LogoffEvent;
import com.elritix.bumblebeeapp.bus.RxBus;
import com.elritix.bumblebeeapp.dialogs.ComplainDialog;
import com.elritix.bumblebeeapp.utils.ActionDispatcher;
import com.elritix.bumblebeeapp.utils.UserUtil;
import com.elritix.bumblebeeapp.widegts.SwitchButton;
import com.easemob.chat.EMChatManager;

/**
 * 设置界面
 */
public class SettingsActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.seb_voice)
    SwitchButton voice;
    @Bind(R.id.seb_vibrate)
    SwitchButton vibrate;
    @Bind(R.id.s_exit)
    Button exit;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_settings);
    }


    @Override
    protected void initViews() {
        // The about row is wired by hand to this activity's onClick, while the other rows are
        // wired through the ButterKnife annotations.
        findViewById(R.id.s_about).setOnClickListener(this);
        voice.setChecked(UserUtil.isVoiceEnabled());
        vibrate.setChecked(UserUtil.isVibrateEnabled());
    }

    @Override
    protected void initData() {

    }


    @OnClick(R.id.s_complain)
    public void complain() {
        new ComplainDialog(this).show();
        sendCodeRequest(15);
    }


    @OnCheckedChanged(R.id.seb_voice)
    public void voice(boolean on) {
        // Applies the choice to the chat SDK first and then stores it through UserUtil, which is
        // what initViews reads to restore the switch.
        EMChatManager.getInstance().getChatOptions().setNoticeBySound(on);
        UserUtil.setVoiceEnabled(on);
    }


    @OnCheckedChanged(R.id.seb_vibrate)
    public void vibrate(boolean on) {
        EMChatManager.getInstance().getChatOptions().setNoticedByVibrate(on);
        UserUtil.setVibrateEnabled(on);
    }

    @OnClick(R.id.s_exit)
    public void exit() {
        // Only announces the log-off on RxBus; this method neither clears any session nor finishes
        // the activity, so those steps rest on the event's subscribers.
        RxBus.post(new LogoffEvent(), LogoffEvent.class);
        sendCodeRequest(11);
    }

    @OnClick(R.id.nav_back)
    public void back() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.s_about:
                openActivity(AboutUSActivity.class);
                break;
        }
    }

    private void openActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(this, clazz));
    }

    private void sendCodeRequest(final int code) {
        ActionDispatcher.dispatch(code);
    }
}
