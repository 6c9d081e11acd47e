/*
 * Marker object appended after the coupons; the adapter detects it by type to draw the footer row.
 */
package com.elritix.bumblebeeapp.activities.redpacket;

//列表末尾的占位项
class MyPacketFooterItem {
  final MyPacketActivity activity;

  MyPacketFooterItem(MyPacketActivity activity) {
    this.activity = activity;
  }
}
