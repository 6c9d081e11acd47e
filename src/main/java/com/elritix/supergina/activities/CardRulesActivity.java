/*
 * Static page that shows the card rules from its layout. The title bar's left view closes it, and
 * finish() also calls release().
 */
package com.elritix.supergina.activities;

import android.view.View;

import com.elritix.bumblebeeapp.R;
import com.elritix.supergina.widget.CustomCommonBar;

public class CardRulesActivity extends BaseActivity implements View.OnClickListener {

    private CustomCommonBar titleBar;
    private String tag = "PersonInfoActivity";

    @Override
    protected void initData() {
        setContentView(R.layout.activity_rules);
    }

    @Override
    protected void onPostLoad() {

    }

    @Override
    protected void initViews() {
        titleBar = (CustomCommonBar) findViewById(R.id.bar);
        titleBar.getLeftView().setOnClickListener(this);
    }

    @Override
    public void finish() {
        super.finish();
        // release() runs on every finish(), including the one triggered by the title bar.
        release();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.CCB_left:
                finish();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
