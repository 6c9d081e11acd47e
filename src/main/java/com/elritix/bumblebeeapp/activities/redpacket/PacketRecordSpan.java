/*
 * Clickable text span that opens the packet record screen when its text is tapped, for a link
 * inside text on the packet list screen.
 */
package com.elritix.bumblebeeapp.activities.redpacket;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

class PacketRecordSpan extends ClickableSpan {
  final MyPacketActivity activity;

  PacketRecordSpan(MyPacketActivity activity) {
    this.activity = activity;
  }

  public void onClick(View p0) {
    activity.startActivity(new Intent(activity, PacketRecordActivity.class));
  }
}
