/*
 * Handles a tap on a usable packet row. When the row differs from the current selection, it checks
 * the row, redraws the old one, stores the new index and closes the screen, so finish returns the
 * new choice. A tap on the row that is already selected does nothing.
 */
package com.elritix.bumblebeeapp.activities.redpacket;

import android.view.View;

import com.elritix.bumblebeeapp.util.LogUtils;

//可用红包列表
class UsablePacketItemClickListener implements View.OnClickListener {
  final UsablePacketAdapter adapter;

  UsablePacketItemClickListener(UsablePacketAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        LogUtils.logDebugTagged("reditemclick", position + "");

        if (position != adapter.activity.selectedIndex) {
            adapter.activity.setItemChecked(view, true);
            if (adapter.activity.selectedIndex >= 0) {
                adapter.activity.adapter.notifyItemChanged(adapter.activity.selectedIndex);
            }
            adapter.activity.selectedIndex = position;
            adapter.activity.finish();

        }
    }
}
