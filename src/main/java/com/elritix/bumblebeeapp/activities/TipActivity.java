/*
 * Tip screen wired through BaseActivity's three hooks: it sets activity_tip, fills msg from the
 * launching intent and finishes on ok.
 */
package com.elritix.bumblebeeapp.activities;

import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.elritix.bumblebeeapp.R;

/**
 * Shows the message of a forced log-off (extra "msg"); ok closes it.
 */
public class TipActivity extends BaseActivity {

    @Bind(R.id.msg)
    TextView msg;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_tip);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // With no "msg" extra, getStringExtra returns null, and setText(null) leaves the text
        // empty.
        msg.setText(getIntent().getStringExtra("msg"));
    }

    @OnClick(R.id.ok)
    public void ok() {
        finish();
    }
}
