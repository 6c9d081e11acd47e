/*
 * Shows the signed-in user's profile screen: avatar, nickname and phone, read from the user bean
 * held by SGApplication, plus rows that open other screens and a quit button. BaseActivity's
 * initLayout, initData and initViews hooks set the layout, capture the user and wire the click
 * listeners. onResume redraws the views each time the screen comes back to the front. Quitting
 * clears the saved password and autologin flag, ends the session, posts a logout request with the
 * token, stops the heartbeat service and opens the login screen.
 */
package com.elritix.supergina.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.elritix.bumblebeeapp.R;
import com.elritix.supergina.http.RequestManager;
import com.elritix.supergina.model.UserInfo;
import com.elritix.supergina.utils.ApiUrls;
import com.elritix.supergina.utils.DensityUtils;
import com.elritix.supergina.utils.ImageOptions;
import com.elritix.supergina.utils.PigHeartBeatService;
import com.elritix.supergina.utils.PreferenceStore;
import com.elritix.supergina.utils.SGApplication;
import com.elritix.supergina.widget.CustomCommonBar;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONObject;

public class PersonActivity extends BaseActivity implements View.OnClickListener {
    private CustomCommonBar titleBar;
    private ImageView avatarView;
    private TextView nicknameView;
    private TextView phoneView;
    /**
     * Captured once in initData; refreshViews and the avatar click read its fields with no null
     * check.
     */
    private UserInfo user;

    /**
     * Opens the target screen with the slide pair shared by the settings rows; this screen is not
     * finished, so Back returns here.
     */
    private void openActivity(final Class<? extends Activity> targetActivity) {
        Intent intent = new Intent(PersonActivity.this, targetActivity);
        startActivity(intent);
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    private void refreshViews() {
        ImageLoader.getInstance().displayImage(user.avatar, avatarView, ImageOptions.avatarOptions(DensityUtils.dp2px(40), 0, R.mipmap.ic_launcher));
        nicknameView.setText(user.nickname);
        phoneView.setText(user.phone);
    }

    private void logout() {
        PreferenceStore.putString("password", "");
        PreferenceStore.putBoolean("autologin", false);

        SGApplication.logout();
        postLogoutRequest();
        // Stops PigHeartBeatService so it does not keep running once the session has ended.
        stopService(new Intent(PersonActivity.this, PigHeartBeatService.class));
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    /**
     * Sends {"token": ...} to ApiUrls.LOGOUT on the shared RequestManager queue, and both
     * listeners receive this activity. If reading the token throws, for example because there is
     * no user bean, the trace is printed and an empty JSON object is still sent.
     */
    private void postLogoutRequest() {
        JSONObject param = new JSONObject();
        try {
            param.put("token", SGApplication.getUserBean().token);
        } catch (Exception e) {
            e.printStackTrace();
        }
        JsonObjectRequest request = new JsonObjectRequest(ApiUrls.LOGOUT,
                param, new LogoutResponseListener(this), new LogoutErrorListener(this));
        RequestManager.getInstance().add(request);
    }


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_person);
    }

    @Override
    protected void initData() {
        user = SGApplication.getUserBean();
    }

    @Override
    protected void initViews() {
        titleBar = (CustomCommonBar) findViewById(R.id.bar);
        avatarView = (ImageView) findViewById(R.id.avatar);
        nicknameView = (TextView) findViewById(R.id.nickname);
        phoneView = (TextView) findViewById(R.id.phone);

        titleBar.getLeftView().setOnClickListener(this);
        avatarView.setOnClickListener(this);
        findViewById(R.id.setting_info).setOnClickListener(this);
        findViewById(R.id.setting_about).setOnClickListener(this);
        findViewById(R.id.setting_question).setOnClickListener(this);
        findViewById(R.id.setting_mark).setOnClickListener(this);
        findViewById(R.id.quit).setOnClickListener(this);
    }

    /**
     * Refreshes on every resume, not only on creation, so the views re-read the user fields after
     * another screen closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshViews();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.CCB_left:
                finish();
                break;
            case R.id.avatar:
                // The preview opens only when an avatar URL is set, and the URL goes in the url
                // extra that PrePhotoActivity reads.
                if (null != user.avatar) {
                    Intent intent = new Intent(PersonActivity.this, PrePhotoActivity.class);
                    intent.putExtra("url", user.avatar);
                    startActivity(intent);
                    overridePendingTransition(R.anim.enter_from_lefttop, R.anim.no_change);
                }
                break;
            case R.id.setting_info:
                openActivity(PersonInfoActivity.class);
                break;
            case R.id.setting_about:
                openActivity(AboutUSActivity.class);
                break;
            case R.id.setting_question:
                openActivity(FeedBackActivity.class);
                break;

            case R.id.quit:
                logout();
                break;
        }
    }
}
