/*
 * Launch screen. It shows the splash layout and three library calls run during layout setup.
 * initData then posts DelayedStartTask, built with this activity, to run after delayMillis.
 */
package com.elritix.supergina.activities;

import android.os.Handler;

import com.elritix.bumblebeeapp.R;

/**
 * 应用程序启动Activity
 */
public class SplashActivity extends BaseActivity {

    /**
     * Delay in milliseconds before DelayedStartTask runs; 1000 is one second.
     */
    public long delayMillis = 1000;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_splash);
        com.umeng.a.b_2.c(this);
        com.umeng.a.a_2.a(true);
        com.umeng.a.b_2.a(true);
    }

    @Override
    protected void initData() {
        // A Handler built without arguments uses the current thread's looper, here the UI thread,
        // so the task runs there.
        new Handler().postDelayed(new DelayedStartTask(this), delayMillis);
    }

    @Override
    protected void initViews() {

    }
}
