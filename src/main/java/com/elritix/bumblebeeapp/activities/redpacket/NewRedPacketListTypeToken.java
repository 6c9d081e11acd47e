/*
 * Gson type token that captures the generic type List<LuckyCouponBean>, so JSON can be parsed into
 * a typed list despite type erasure.
 */
package com.elritix.bumblebeeapp.activities.redpacket;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import com.elritix.bumblebeeapp.http.results.LuckyCouponBean;

class NewRedPacketListTypeToken extends TypeToken<List<LuckyCouponBean>> {
  final NewRedPacketActivity activity;

  NewRedPacketListTypeToken(NewRedPacketActivity activity) {
    this.activity = activity;
  }
}
