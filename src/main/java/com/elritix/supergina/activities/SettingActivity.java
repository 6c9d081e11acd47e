/*
 * Settings screen built through BaseActivity's initLayout, initData and initViews overrides. A
 * checkbox mirrors AppTracker's sound flag. The about entry opens AboutUSActivity and closes this
 * screen, and the update entry runs a fixed sequence of update calls with an UpdateCallback. Quit
 * clears the stored login info and then sends a logout request whose next, error and done handlers
 * are built around this activity. goToLogin starts LoginActivity as a fresh task.
 */
package com.elritix.supergina.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.elritix.bumblebeeapp.R;
import com.elritix.supergina.api.ApiFactory;
import com.elritix.supergina.api.ApiService;
import com.elritix.supergina.api.request.LogoutRequest;
import com.elritix.supergina.utils.AppTracker;
import com.elritix.supergina.utils.SGApplication;
import com.elritix.supergina.widget.CustomCommonBar;
import com.elritix.supergina.widget.SettingItem;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingActivity extends BaseActivity implements View.OnClickListener{

    private CustomCommonBar commonBar;
    private SettingItem aboutItem;
    private CheckBox soundSwitch;


    private String personInfoName="PersonInfoActivity";



    /**
     * closeCurrent runs after startActivity, so the new page is launched before this one closes.
     */
    private void openPage(Class<? extends Activity> which) {
        Intent intent = new Intent(this, which);
        startActivity(intent);
        closeCurrent();
    }

    private void logout(){
        // Local login info is cleared before the server logout request is built, and requestLogout
        // then reads the token from SGApplication.getUser().
        SGApplication.clearLoginInfo();
        requestLogout();
    }

    /**
     * Package-visible. NEW_TASK together with CLEAR_TASK drops every activity in the task, so back
     * cannot return to settings once login is shown.
     */
    final void goToLogin(){
        Intent intent=new Intent(this,LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private void requestLogout(){
        // A new ApiService is created on each logout instead of being kept in a field.
        ApiService service= ApiFactory.create(ApiService.class);
        LogoutRequest logoutRequest=new LogoutRequest();
        logoutRequest.setToken(SGApplication.getUser().getToken());
         service.logout(logoutRequest)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new LogoutNext(this),new LogoutError(this),new LogoutDone(this));
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_setting);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        commonBar= (CustomCommonBar) findViewById(R.id.bar);
        aboutItem= (SettingItem) findViewById(R.id.about_gina);
        soundSwitch= (CheckBox) findViewById(R.id.switch_sound);
        // Checked means sound on, so the stored sound-off flag is inverted.
        soundSwitch.setChecked(!AppTracker.isSoundOff());
        soundSwitch.setOnCheckedChangeListener(new SoundSwitchListener(this));
        commonBar.getLeftView().setOnClickListener(this);
        aboutItem.setOnClickListener(this);
        findViewById(R.id.about_update).setOnClickListener(this);
        findViewById(R.id.quit).setOnClickListener(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Any path through finish, including the bar's back button, plays exitAnimation after the
        // activity is finished.
        exitAnimation();
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.CCB_left:
                finish();
               break;

            case R.id.about_gina:
                openPage(AboutUSActivity.class);
                break;

            case R.id.about_update:
                com.umeng.update.c_2.a();
                com.umeng.update.c_2.c(false);
                // The update calls run in this order on every tap, registering the UpdateCallback
                // before the last call receives this activity.
                com.umeng.update.c_2.a(new UpdateCallback(this));
                com.umeng.update.c_2.a(this);
                break;
            case R.id.quit:
                logout();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
