package com.elritix.bumblebeeapp.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.elritix.bumblebeeapp.application.AppManager;
import com.elritix.bumblebeeapp.util.LogUtils;
import com.bumptech.glide.h_2;

/**
 * Base screen: onCreate calls initLayout, initData and initView in that order, then registers the
 * activity with AppManager.
 */
public abstract class BaseActivity extends FragmentActivity {

    public com.bumptech.glide.k requestManager;

    public com.bumptech.glide.k getRequestManager() {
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
        // Removal from AppManager happens only here, not in onDestroy.
        AppManager.removeActivity(this);
        LogUtils.logInfoTagged("---finish()",this.toString());
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before bind looks up views, and bind must run before
        // initData and initView touch bound fields.
        initLayout();
        ButterKnife.bind(this);
        // Assigned before initData so subclasses can use it there; getRequestManager returns null
        // before onCreate.
        requestManager = h_2.b(this);
        initData();
        initView();
        AppManager.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        requestManager.f();
        // Unbind nulls the bound view fields, so subclass code running after super.onDestroy sees
        // null views.
        ButterKnife.unbind(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        requestManager.a();
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.a.b_2.a(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.a.b_2.b(this);

    }

    @Override
    protected void onStart() {
        super.onStart();
        requestManager.d();
    }

    @Override
    protected void onStop() {
        super.onStop();
        requestManager.e();
    }

    protected abstract void initLayout();

    protected abstract void initData();

    protected abstract void initView();
}
