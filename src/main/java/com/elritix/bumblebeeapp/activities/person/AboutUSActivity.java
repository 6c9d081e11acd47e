/*
 * Screen built through BaseActivity's hooks: initLayout sets activity_about_us, initData does
 * nothing, and initView wires the bar and the version label.
 */
package com.elritix.bumblebeeapp.activities.person;

import android.widget.TextView;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.activities.BaseActivity;
import com.elritix.bumblebeeapp.util.DeviceInfo;
import com.elritix.bumblebeeapp.widegts.CustomCommonBar;

/**
 * 关于我们: the app's name and version; the bar's left view closes the screen.
 */
public class AboutUSActivity extends BaseActivity {

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_about_us);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        CustomCommonBar bar = (CustomCommonBar) findViewById(R.id.bar);
        // The bar's left view gets a plain, undebounced listener that finishes this screen.
        bar.getLeftView().setOnClickListener(new AboutUSBackListener(this));
        ((TextView) findViewById(R.id.about_version)).setText("版本 " + DeviceInfo.getVersionName());
    }
}
