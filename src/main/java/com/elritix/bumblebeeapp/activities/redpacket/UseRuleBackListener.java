/*
 * Closes the usage rules screen when the title bar's left view is tapped.
 */
package com.elritix.bumblebeeapp.activities.redpacket;

import android.view.View;

//红包使用说明的页面
class UseRuleBackListener implements View.OnClickListener {
  final UseRuleActivity activity;

  UseRuleBackListener(UseRuleActivity activity) {
    this.activity = activity;
  }

  public void onClick(View p0) {
    activity.finish();
  }
}
