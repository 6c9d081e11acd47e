/*
 * Opens the packet record screen from the empty-list view, reaching the activity through the
 * subscriber that installed this listener.
 */
package com.elritix.bumblebeeapp.activities.redpacket;

import android.content.Intent;
import android.view.View;

class MyPacketRecordClickListener implements View.OnClickListener {
  final MyPacketSubscriber subscriber;

  MyPacketRecordClickListener(MyPacketSubscriber subscriber) {
    this.subscriber = subscriber;
  }

  public void onClick(View p0) {
    subscriber.activity.startActivity(new Intent(subscriber.activity,PacketRecordActivity.class));
  }
}
