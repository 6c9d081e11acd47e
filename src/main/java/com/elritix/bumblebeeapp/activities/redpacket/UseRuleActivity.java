/*
 * Screen that shows the packet usage rules from its layout. initData relies on bar being already
 * bound when it attaches the close handler to the bar's left view.
 */
package com.elritix.bumblebeeapp.activities.redpacket;

import butterknife.Bind;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.activities.BaseActivity;
import com.elritix.bumblebeeapp.widegts.CustomCommonBar;

//红包使用说明的页面
public class UseRuleActivity extends BaseActivity {
    @Bind(R.id.bar)
    CustomCommonBar bar;

    @Override
    protected void initData() {
        bar.getLeftView().setOnClickListener(new UseRuleBackListener(this));
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_use_rule);
    }
}
