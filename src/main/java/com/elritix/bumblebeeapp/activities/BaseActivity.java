/*
 * Base screen that fixes the start-up order for every subclass and ties shared services to the
 * activity lifecycle. onCreate runs initLayout, binds views, creates a Glide request manager, then
 * calls initData and initView, and finally registers the activity with AppManager; finish removes
 * it again. Start, stop, low-memory and destroy callbacks are passed on to the request manager,
 * and pause and resume are reported to MobclickAgent.
 */
package com.elritix.bumblebeeapp.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.elritix.bumblebeeapp.application.AppManager;
import com.elritix.bumblebeeapp.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends FragmentActivity {

    public RequestManager requestManager;

    public RequestManager getRequestManager() {
        return requestManager;
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void finish() {
        AppManager.removeActivity(this);
        LogUtils.logInfoTagged("---finish()",this.toString());
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initLayout has to set the content view before binding, because binding looks up views in
        // that layout; initData and initView run afterwards so bound fields and requestManager are
        // already set when they run.
        initLayout();
        ButterKnife.bind(this);
        requestManager = Glide.with(this);
        initData();
        initView();
        AppManager.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        requestManager.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        requestManager.onLowMemory();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

    }

    @Override
    protected void onStart() {
        super.onStart();
        requestManager.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        requestManager.onStop();
    }

    protected abstract void initLayout();

    protected abstract void initData();

    protected abstract void initView();
}
