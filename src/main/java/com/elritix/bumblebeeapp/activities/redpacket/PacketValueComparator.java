/*
 * Sorts usable coupons by value from highest to lowest; the untyped compare casts both arguments,
 * so it works only on lists of LuckyCouponBean.
 */
package com.elritix.bumblebeeapp.activities.redpacket;

import java.util.Comparator;

import com.elritix.bumblebeeapp.http.results.LuckyCouponBean;

class PacketValueComparator implements Comparator {
  final UsablePacketSubscriber subscriber;

  PacketValueComparator(UsablePacketSubscriber subscriber) {
    this.subscriber = subscriber;
  }

  public int compare(LuckyCouponBean o1, LuckyCouponBean o2) {
    // Putting o2 first reverses the natural order: comparing 3.5 with 8.0 returns a positive
    // number, so 8.0 sorts first.
    return Double.compare(o2.value, o1.value);
  }

  public int compare(Object object, Object object2) {
    return compare((LuckyCouponBean) object,(LuckyCouponBean) object2);
  }
}
