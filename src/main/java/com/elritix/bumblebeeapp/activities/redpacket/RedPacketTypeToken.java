/*
 * Subclasses Gson's TypeToken so the generic type List<LuckyCouponBean> survives erasure and can
 * be handed to Gson to parse a coupon list.
 */
package com.elritix.bumblebeeapp.activities.redpacket;

import com.elritix.bumblebeeapp.http.results.LuckyCouponBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class RedPacketTypeToken extends TypeToken<List<LuckyCouponBean>> {
    final RedPacketActivity activity;

    RedPacketTypeToken(RedPacketActivity context) {
        activity = context;
    }
}
