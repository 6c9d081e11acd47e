/*
 * Orders coupons by value, highest first, for sorting the loaded packet list; the subscriber
 * reference plays no part in the comparison.
 */
package com.elritix.bumblebeeapp.activities.redpacket;

import java.util.Comparator;

import com.elritix.bumblebeeapp.http.results.LuckyCouponBean;

class MyPacketComparator implements Comparator {
  final MyPacketSubscriber subscriber;

  MyPacketComparator(MyPacketSubscriber subscriber) {
    this.subscriber = subscriber;
  }

  public int compare(LuckyCouponBean o1, LuckyCouponBean o2) {
    // The arguments are swapped to get descending order, so values 5 and 10 put 10 first.
    return Double.compare(o2.value, o1.value);
  }

  public int compare(Object o1, Object o2) {
    return compare((LuckyCouponBean)o1,(LuckyCouponBean) o2);
  }
}
